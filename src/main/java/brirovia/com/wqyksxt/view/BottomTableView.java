/*
 * A bottom tab bar of five radio buttons inflated into this LinearLayout. It turns RadioGroup
 * check changes into a zero-based tab index and passes that index to a registered callback. The
 * index is the button's position in the buttons list, which is built in the fixed order home,
 * strategy, execute, account, mine, so index 3 means account. setChecked drives the same path from
 * code.
 */
package brirovia.com.wqyksxt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.callback.BottomTableViewCallback;

public class BottomTableView extends LinearLayout implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup radioGroup;
    private TipRadioButton home;
    private TipRadioButton strategy;
    private TipRadioButton execute;
    private TipRadioButton account;
    private TipRadioButton mine;
    private BottomTableViewCallback callback;
    private List<RadioButton> buttons;

    public BottomTableView(Context context) {
        super(context);
        init(context);
    }

    public BottomTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.bottom_table_view_layout, this);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        home = (TipRadioButton) findViewById(R.id.home);
        strategy = (TipRadioButton) findViewById(R.id.strategy);
        execute = (TipRadioButton) findViewById(R.id.execute);
        account = (TipRadioButton) findViewById(R.id.account);
        mine = (TipRadioButton) findViewById(R.id.mine);
        // This order defines the indices reported to the callback and accepted by setChecked.
        // Reordering these lines changes what each number means.
        buttons = new ArrayList<>();
        buttons.add(home);
        buttons.add(strategy);
        buttons.add(execute);
        buttons.add(account);
        buttons.add(mine);
        radioGroup.setOnCheckedChangeListener(this);
    }

    public void setOnBottonCheckListener(BottomTableViewCallback callback) {
        this.callback = callback;
    }

    public void setChecked(int position) {
        // Checking a button inside the RadioGroup fires onCheckedChanged, so the callback also
        // runs for selection from code when one is registered. Positions outside 0 to 4 throw
        // IndexOutOfBoundsException.
        buttons.get(position).setChecked(true);
    }

    public TipRadioButton getStrategy() {

        return strategy;
    }

    /**
     * Replaces only the field. The buttons list keeps the originally inflated view, so callback
     * indices and setChecked still refer to that view.
     */
    public void setStrategy(TipRadioButton strategy) {
        this.strategy = strategy;
    }

    public TipRadioButton getAccount() {

        return account;
    }

    public void setAccount(TipRadioButton account) {
        this.account = account;
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Compares the checked id with each list entry, and the first match reports its index and
        // stops the loop. Nothing is reported when no callback is set, or when the id matches no
        // entry, such as the -1 passed after the group's check is cleared.
        for (int j = 0; j < buttons.size(); j++) {
            RadioButton button = buttons.get(j);
            if (button != null && i == button.getId() && callback != null) {
                callback.onButtonChecked(j);
                break;
            }
        }
    }
}
