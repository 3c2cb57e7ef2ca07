// Stand-in for the Xiaomi game-center SDK (a sign-in service, not rebuilt here): the init callbacks.
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void finishInitProcess(List<String> processList, int results);

    void onMiSplashEnd();
}
