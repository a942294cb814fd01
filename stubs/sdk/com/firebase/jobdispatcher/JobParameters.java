// Stand-in for firebase-jobdispatcher (not served by any registry): what a job runs with.
package com.firebase.jobdispatcher;

public interface JobParameters {
}
