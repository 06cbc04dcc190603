/*
 * Wraps one Android CountDownTimer around an SMS-code button. start disables the button and starts
 * counting, each tick writes the whole seconds left, and the finish restores the text captured at
 * construction and re-enables the button. started turns true on the first start and never turns
 * back, so the four query methods report whether a countdown was ever begun, not whether one is
 * running.
 */
package lib.app.core.ui.widget;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * The countdown on an SMS-code button: while it runs the button shows the seconds left; when it
 * ends the button shows its text again and the listener hears of it.
 */
public class CodeCountDownTimer {

    /** Told when the countdown ends; screens override the name they use. */
    public interface CountDownListener {
        /**
         * Every hook defaults to doing nothing and onFinish calls all of them, so an
         * implementation that overrides several of them hears the end several times.
         */
        default void onCountDownFinish() {
        }

        default void onCountdownFinished() {
        }

        default void onCountDownFinished() {
        }

        default void onCountdownFinish() {
        }

        default void onTimerFinish() {
        }

        default void onFinish() {
        }

        default void onTimerFinished() {
        }

        default void resetSendButtonColor() {
        }
    }

    private final CountDownTimer timer;
    private boolean started;
    private final Button button;

    public CodeCountDownTimer(long millisInFuture, long interval, Button button, CountDownListener listener) {
        this.button = button;
        // Captured once here, so any text set on the button after construction is replaced at the
        // finish.
        final CharSequence text = button.getText();
        timer = new CountDownTimer(millisInFuture, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 59001 ms left shows "60s" and 1 ms left shows "1s", so the button
                // never reads "0s" before the finish.
                button.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                button.setText(text);
                button.setClickable(true);
                // The listener must be non-null, because every hook is called on it without a
                // check.
                listener.onCountDownFinish();
                listener.onCountdownFinished();
                listener.onCountDownFinished();
                listener.onCountdownFinish();
                listener.onTimerFinish();
                listener.onFinish();
                listener.onTimerFinished();
                listener.resetSendButtonColor();
            }
        };
    }

    public void start() {
        started = true;
        // Blocks taps until onFinish makes the button clickable again.
        button.setClickable(false);
        timer.start();
    }

    /** Whether a code was sent on this screen, i.e. the countdown was ever started. */
    public boolean hasStarted() {
        // Never reset, so it stays true after the countdown has ended.
        return started;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isSmsSent() {
        return started;
    }

    public boolean isCodeSent() {
        return started;
    }
}
