/*
 * Switch that keeps its checked-change listener itself instead of giving it to the base class. As
 * a result, setChecked reports changes to that listener, while setCheckedProgrammatically changes
 * state without notifying anyone.
 */
package misalio.obserwatorlotto;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

public class class_CustomSwitch extends Switch
{
    private CompoundButton.OnCheckedChangeListener mListener;

    public class_CustomSwitch(Context context) {
        super(context);
    }

    public class_CustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public class_CustomSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener)
    {
        mListener = listener;
    }

    @Override
    public void setChecked(boolean checked)
    {
        super.setChecked(checked);
        // With no listener set, the change is applied silently, the same as
        // setCheckedProgrammatically.
        if (mListener != null) {
            mListener.onCheckedChanged(this, checked);
        }
    }

    public void setCheckedProgrammatically(boolean checked)
    {
        super.setChecked(checked); //call default implementation
    }
}
