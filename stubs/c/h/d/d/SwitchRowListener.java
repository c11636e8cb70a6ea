// Part of the navigation drawer stand-in: wires a switch item's row and switch.
package c.h.d.d;

import android.view.View;
import android.widget.CompoundButton;

import com.mikepenz.materialdrawer.util.SwitchView;

/**
 * A tap on the row toggles the switch; a toggled switch is reported to the item.
 */
class SwitchRowListener implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private final u item;
    private final SwitchView switchView;

    SwitchRowListener(u item, SwitchView switchView) {
        this.item = item;
        this.switchView = switchView;
    }

    @Override
    public void onClick(View view) {
        switchView.toggle();
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        item.onToggled(switchView, isChecked);
    }
}
