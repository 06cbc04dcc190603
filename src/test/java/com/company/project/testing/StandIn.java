package com.company.project.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import stub.server.StandInServer;

/** Starts the stand-in server for the tests, with the app pointed at it, and waits on its answers. */
public final class StandIn {

    public static StandInServer server() {
        try {
            return StandInServer.shared();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the server has answered or the time is up. */
    public static void await(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T> TestObserver<T> run(Observable<T> call) {
        TestObserver<T> observer = call.test();
        await(observer::isTerminated);
        return observer;
    }
}
