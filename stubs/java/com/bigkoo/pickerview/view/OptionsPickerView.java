/* Stand-in for Android-PickerView (com.bigkoo.pickerview, com.contrarywind), which no registry serves: only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Up to three option wheels, either linked (each level's list depends on the choice above:
 * setPicker) or independent (setNPicker). A wheel without data is hidden.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<? extends List<? extends T>> options2Linked;
    private List<? extends List<? extends List<? extends T>>> options3Linked;
    private boolean linked;

    public OptionsPickerView(PickerOptions options) {
        super(options, "optionspicker");
        wheel1 = addWheel(null, "options1");
        wheel2 = addWheel(null, "options2");
        wheel3 = addWheel(null, "options3");
        wheel1.setCyclic(options.cyclic);
        wheel2.setCyclic(options.cyclic);
        wheel3.setCyclic(options.cyclic);
        wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (linked) {
                    fillLevel2();
                    fillLevel3();
                }
            }
        });
        wheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (linked) {
                    fillLevel3();
                }
            }
        });
    }

    /**
     * Linked lists: options2.get(i) belongs to options1.get(i), options3.get(i).get(j) to
     * options2.get(i).get(j). Any level may be null.
     */
    public void setPicker(List<? extends T> options1, List<? extends List<? extends T>> options2,
                          List<? extends List<? extends List<? extends T>>> options3) {
        linked = true;
        this.options2Linked = options2;
        this.options3Linked = options3;
        setWheel(wheel1, options1);
        fillLevel2();
        fillLevel3();
    }

    /**
     * Independent lists, one per wheel; any may be null.
     */
    public void setNPicker(List<? extends T> options1, List<? extends T> options2, List<? extends T> options3) {
        linked = false;
        setWheel(wheel1, options1);
        setWheel(wheel2, options2);
        setWheel(wheel3, options3);
    }

    private void fillLevel2() {
        int i = wheel1.getCurrentItem();
        List<? extends T> list = options2Linked == null || i >= options2Linked.size() ? null : options2Linked.get(i);
        setWheel(wheel2, list);
    }

    private void fillLevel3() {
        int i = wheel1.getCurrentItem();
        int j = wheel2.getCurrentItem();
        List<? extends T> list = null;
        if (options3Linked != null && i < options3Linked.size()) {
            List<? extends List<? extends T>> level = options3Linked.get(i);
            if (level != null && j < level.size()) {
                list = level.get(j);
            }
        }
        setWheel(wheel3, list);
    }

    private void setWheel(WheelView wheel, List<? extends T> items) {
        wheel.setAdapter(new ArrayWheelAdapter<>(items));
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(
                    wheel1.getCurrentItem(), wheel2.getCurrentItem(), wheel3.getCurrentItem(), null);
        }
    }
}
