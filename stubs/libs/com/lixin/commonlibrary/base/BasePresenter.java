// Stand-in for the common library (com.lixin.commonlibrary): the presenter that a screen attaches to.
package com.lixin.commonlibrary.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter {
    private IBaseView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(IBaseView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        disposables.clear();
    }

    /** The attached screen, or null when it is gone or finishing. */
    protected IBaseView getView() {
        return view != null && view.isAlive() ? view : null;
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
