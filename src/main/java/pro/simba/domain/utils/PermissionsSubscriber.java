/*
 * Adapts an RxJava Boolean stream to one abstract callback, so a subclass implements only
 * onPermission and every emitted value reaches it.
 */
package pro.simba.domain.utils;

import rx.Subscriber;

/**
 * Receives the answer of a permission request; an error counts as refused.
 */
public abstract class PermissionsSubscriber extends Subscriber<Boolean> {

    public abstract void onPermission(boolean granted);

    @Override
    public void onNext(Boolean granted) {
        onPermission(granted);
    }

    @Override
    public void onError(Throwable e) {
        onPermission(false);
    }

    /**
     * Completion adds no callback, so a stream that completes without emitting never calls
     * onPermission.
     */
    @Override
    public void onCompleted() {
    }
}
