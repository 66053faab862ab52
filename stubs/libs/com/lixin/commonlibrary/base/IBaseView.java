// Stand-in for the common library (com.lixin.commonlibrary): what a presenter may ask of its screen.
package com.lixin.commonlibrary.base;

public interface IBaseView {
    void showLoading();

    void dismissLoading();

    void showError(Throwable e, int errorCode);

    /** False once the screen is finished or detached: answers for it are dropped. */
    boolean isAlive();
}
