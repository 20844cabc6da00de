// Stand-in for the Cocos2d-x engine's JavaScript bridge: there is no engine here, so the script
// is only logged under the tag "evalString".
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static int evalString(String value) {
        Log.i("evalString", value);
        return 0;
    }
}
