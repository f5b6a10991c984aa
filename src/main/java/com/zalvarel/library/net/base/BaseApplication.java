package com.zalvarel.library.net.base;

import android.app.Application;

//Application基类
public class BaseApplication extends Application{

}
