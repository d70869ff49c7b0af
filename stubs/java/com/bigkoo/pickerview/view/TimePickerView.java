/* Stand-in for Android-PickerView (com.bigkoo.pickerview, com.contrarywind), which no registry serves: only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Wheels for year, month, day, hour, minute and second; setType chooses which are shown. The
 * chosen time is kept within the range given to setRangDate.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private final int startYear;
    private final int endYear;
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options, "timepicker");
        startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        for (int i = 0; i < FIELDS.length; i++) {
            String label = options.labels != null && i < options.labels.length ? options.labels[i] : null;
            wheels[i] = addWheel(label, null);
            wheels[i].setCyclic(options.cyclic);
            boolean shown = options.type == null || (i < options.type.length && options.type[i]);
            wheels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        wheels[0].setAdapter(new ArrayWheelAdapter<>(numbers(startYear, endYear)));
        wheels[1].setAdapter(new ArrayWheelAdapter<>(numbers(1, 12)));
        wheels[3].setAdapter(new ArrayWheelAdapter<>(numbers(0, 23)));
        wheels[4].setAdapter(new ArrayWheelAdapter<>(numbers(0, 59)));
        wheels[5].setAdapter(new ArrayWheelAdapter<>(numbers(0, 59)));
        OnItemSelectedListener dayRange = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int day = wheels[2].getCurrentItem();
                fillDays();
                wheels[2].setCurrentItem(day);
            }
        };
        wheels[0].setOnItemSelectedListener(dayRange);
        wheels[1].setOnItemSelectedListener(dayRange);
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static List<Integer> numbers(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    private void fillDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(startYear + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
        wheels[2].setAdapter(new ArrayWheelAdapter<>(numbers(1, month.getActualMaximum(Calendar.DAY_OF_MONTH))));
    }

    /**
     * Turns the wheels to the given time.
     */
    public void setDate(Calendar calendar) {
        date.setTimeInMillis(calendar.getTimeInMillis());
        wheels[0].setCurrentItem(date.get(Calendar.YEAR) - startYear);
        wheels[1].setCurrentItem(date.get(Calendar.MONTH));
        fillDays();
        wheels[2].setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[3].setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        wheels[4].setCurrentItem(date.get(Calendar.MINUTE));
        wheels[5].setCurrentItem(date.get(Calendar.SECOND));
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar selected = Calendar.getInstance();
        selected.setTimeInMillis(date.getTimeInMillis());
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(Calendar.YEAR, startYear + wheels[0].getCurrentItem());
        selected.set(Calendar.MONTH, wheels[1].getCurrentItem());
        selected.set(Calendar.DAY_OF_MONTH, wheels[2].getCurrentItem() + 1);
        selected.set(Calendar.HOUR_OF_DAY, wheels[3].getCurrentItem());
        selected.set(Calendar.MINUTE, wheels[4].getCurrentItem());
        selected.set(Calendar.SECOND, wheels[5].getCurrentItem());
        if (mPickerOptions.startDate != null && selected.before(mPickerOptions.startDate)) {
            selected.setTimeInMillis(mPickerOptions.startDate.getTimeInMillis());
        }
        if (mPickerOptions.endDate != null && selected.after(mPickerOptions.endDate)) {
            selected.setTimeInMillis(mPickerOptions.endDate.getTimeInMillis());
        }
        mPickerOptions.timeSelectListener.onTimeSelect(selected.getTime(), null);
    }
}
