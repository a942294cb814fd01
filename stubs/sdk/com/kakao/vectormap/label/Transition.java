// Stand-in for the Kakao vector map SDK (not served by any registry): how a label's icon or text appears and goes.
package com.kakao.vectormap.label;

public enum Transition {
    None, Alpha, Scale
}
