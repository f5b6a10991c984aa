/*
 * Holds the one HttpManager instance, built when this class is first initialized.
 */
package com.zalvarel.library.net.http;

// 单例模式的内部类方式实现；
final class HttpManagerHolder {
    static final HttpManager INSTANCE = new HttpManager();  //创建HttpManager对象；
}
