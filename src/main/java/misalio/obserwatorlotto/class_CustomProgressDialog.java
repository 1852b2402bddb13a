/*
 * Progress dialog built on AlertDialog that inflates one of two layouts in onCreate: a bar layout
 * for STYLE_HORIZONTAL and a circle layout otherwise. Message, max and progress values set before
 * the views exist are kept in fields and pushed into the views at the end of onCreate. A
 * per-instance started flag is compared with a static flag that only onStop writes; while the two
 * differ, setup, setProgressStyle and setMessage do nothing. Progress updates also send an empty
 * message to a handler that holds the dialog through a weak reference.
 */
package misalio.obserwatorlotto;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;

/**
 * AlertDialog with its own progress layouts. Each dialog keeps its own views, style and started
 * flag; only the formats are static and shared.
 */
public class class_CustomProgressDialog extends AlertDialog
{
    /**
     * Static, so each constructor call overwrites it with the context of the most recently built
     * dialog.
     */
    private static Context last_context;
    /**
     * Only ever assigned false, in onStop, so the equality checks pass exactly while this dialog's
     * mHasStarted is false.
     */
    private static boolean last_mHasStarted;
    private final MyHandler mHandler = new MyHandler(this);

    private ProgressBar mProgress;
    private TextView mProgressMessage;
    private TextView mProgressNumber;
    /**
     * Static, so every new dialog's initFormats overwrites the same format for all instances.
     */
    private static String mProgressNumberFormat;
    private TextView mProgressPercent;
    private static NumberFormat mProgressPercentFormat;

    // little extra
    private static TextView progress_message;
    /**
     * -1 means no style was set. Any value other than STYLE_HORIZONTAL, including -1, selects the
     * circle layout.
     */
    private int progress_style = -1;

    private static final Runnable sRunnable = new Runnable() {
        @Override
        public void run() {
            // dummy runnable
        }
    };

    private static class MyHandler extends Handler {

        private final WeakReference<class_CustomProgressDialog> mActivity;

        public MyHandler(class_CustomProgressDialog activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            class_CustomProgressDialog activity = mActivity.get();
            // The base handleMessage does nothing, so a message reaches it only while the dialog
            // is still reachable. For a collected dialog the message is dropped.
            if (activity != null) {
                super.handleMessage(msg);
            }
        }
    }

    private CharSequence mMessage;

    private int mMax;
    private int mProgressVal;

    /**
     * Becomes true in onCreate when a message was set beforehand. From then on setMessage and
     * setProgressStyle are ignored until onStop clears it.
     */
    private boolean mHasStarted;
    public class_CustomProgressDialog(Context context) {
        super(context);
        last_context = context;
        initFormats();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layouts and views are looked up on a fresh setup of this dialog.
        if(last_mHasStarted == mHasStarted) {

            // horizontal style uses the bar layout, otherwise the circle layout
            if(progress_style == ProgressDialog.STYLE_HORIZONTAL)
                setContentView(R.layout.dialog_progress_dialog);
            else
                setContentView(R.layout.dialog_circle_progress);

            mProgress = (ProgressBar) findViewById(R.id.progress);
            mProgressNumber = (TextView) findViewById(R.id.progress_number);
            mProgressPercent = (TextView) findViewById(R.id.progress_percent);
            mProgressMessage = (TextView) findViewById(R.id.progress_message);

            // Posts the empty runnable above, which does nothing when it runs after 60 seconds.
            mHandler.postDelayed(sRunnable, 60 * 1000);
        }

        onProgressChanged();
        if(last_mHasStarted == mHasStarted) {
            // apply the values that were set before the views existed
            if (mMessage != null)
            {
                setMessage(mMessage);
                mHasStarted = true;
            }
            // Zero or negative stored values are skipped, so setProgress(0) before creation leaves
            // the bar at its layout default.
            if (mMax > 0)
                setMax(mMax);
            if (mProgressVal > 0)
                setProgress(mProgressVal);
        }
    }

    private void initFormats()
    {
        mProgressNumberFormat = "%1.2fM/%2.2fM";
        mProgressPercentFormat = NumberFormat.getPercentInstance();
        // With no fraction digits, a value of 0.456 is shown as 46%.
        mProgressPercentFormat.setMaximumFractionDigits(0);

    }

    private void onProgressChanged() {
        mHandler.sendEmptyMessage(0);
    }

    public void setProgressStyle(int style) {

        if(last_mHasStarted == mHasStarted)
            progress_style = style;

    }

    public int getMax() {
        if(mProgress != null)
            return mProgress.getMax();
        return mMax;
    }

    /**
     * While mProgress is null the value is kept and applied in onCreate.
     */
    public void setMax(int max)
    {
        // Before onCreate finds the bar, only the field is set, and getMax returns that field
        // until then.
        if(mProgress != null)
        {
            mProgress.setMax(max);
            onProgressChanged();
        } else {
            mMax = max;
        }
    }

    public void setIndeterminate(boolean indeterminate) {
        // With no bar yet, the value is dropped rather than stored, so it only takes effect when
        // called after onCreate.
        if(mProgress != null)
            mProgress.setIndeterminate(indeterminate);
    }

    public void setProgress(int value) {
        if(mProgress != null) {
            mProgress.setProgress(value);
            onProgressChanged();
        } else {
            mProgressVal = value;
        }
    }

    @Override
    public void setMessage(CharSequence message) {
        if(last_mHasStarted == mHasStarted) {
            if (mProgressMessage != null) {
                mProgressMessage.setText(message);
                mMessage = message;
            } else {
                mMessage = message;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing both flags makes the checks in setProgressStyle and setMessage pass again.
        mHasStarted = false;
        last_mHasStarted = false;
    }
}
