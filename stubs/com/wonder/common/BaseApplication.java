// Stand-in for the maker's common library: the Application that MyApplication extends.
package com.wonder.common;

import android.app.Application;

public class BaseApplication extends Application {
}
