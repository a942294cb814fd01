/*
 * Implements a Firebase JobDispatcher job service whose callbacks both report no pending work.
 */
package norsaria.driver.mobileapp.fcm;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class FcmJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        // Returning false tells the dispatcher the job finished immediately, with no background
        // work left.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        return false;
    }
}
