/*
 * Base RxJava subscriber that owns a loading dialog. HttpManager may call showDialog at
 * subscription, and onNext hands each item to onSuccess. onError turns the throwable into a
 * user-facing message for onFailure. The dialog is dismissed and dropped on completion or error,
 * whichever comes first.
 */
package com.zalvarel.library.net.http;

import android.content.Context;

import rx.Subscriber;

import com.zalvarel.library.util.AppUtils;
import com.zalvarel.library.view.loading.ShapeLoadingDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

//抽象的带有加载对话框的网络请求订阅者
public abstract class ProgressSubscriber<T> extends Subscriber<T>{

    /**
     * Set to null by dismissDialog, so after the first dismiss any later showDialog or dismiss
     * call does nothing.
     */
    private ShapeLoadingDialog loadingDialog;

    //构造方法，传入上下文创建加载对话框
    public ProgressSubscriber(Context context) {
        this.loadingDialog = new ShapeLoadingDialog.Builder(context).loadText("加载中...").build();
    }

    //显示加载对话框
    public final void showDialog() {
        if (this.loadingDialog != null) {
            this.loadingDialog.show();
        }
    }

    //关闭Loading对话框
    private void dismissDialog() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
    }

    //留给子类去实现处理请求成功的结果
    protected abstract void onSuccess(T response);

    //留给子类去实现请求失败的相关处理
    protected abstract void onFailure(String message);

    //网络请求结束
    @Override
    public void onCompleted() {
        this.dismissDialog();
    }

    //网络请求错误，按照不同的错误类型显示不同的友好性提示
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Checked in this order; subclasses of the listed types take their branch, and any other
        // throwable gets the generic text.
        if (e instanceof ApiException) {
            this.onFailure(AppUtils.isEmpty(e.getMessage())?"请求失败，请稍后再试...":e.getMessage());
        } else if (e instanceof UnknownHostException) {
            this.onFailure("无法连接服务器...");
        } else if (e instanceof ConnectException) {
            this.onFailure("网络连接失败，请稍后再试...");
        } else if (e instanceof SocketTimeoutException) {
            this.onFailure("网络连接超时，请稍后再试...");
        } else if (e instanceof NullPointerException) {
            this.onFailure("请检查网络...");
        } else {
            this.onFailure("请求失败，请稍后再试...");
        }

        // Runs after onFailure, so the dialog is still showing while the subclass handles the
        // error.
        this.dismissDialog();
    }

    @Override
    public void onNext(T response) {
            this.onSuccess(response);
    }
}
