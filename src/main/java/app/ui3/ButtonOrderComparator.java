/*
 * Comparator whose type code selects one of two orderings: companies by a wrapped SortComparator
 * with a sortName tie-break, or toggle-group buttons by field m, then pressed state, then position
 * in the group.
 */
package app.ui3;

import app.core.AppHelpersKt;
import app.discount.CompanyUi2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

public final class ButtonOrderComparator implements Comparator {
    public final int type;
    public final Object target;

    public ButtonOrderComparator(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                int compare = ((SortComparator) this.target).compare(obj, obj2);
                // When the wrapped comparator returns zero, the result falls back to comparing
                // sortName, so equal keys are still ordered by name.
                return compare == 0 ? AppHelpersKt.compareNullable(((CompanyUi2) obj).sortName, ((CompanyUi2) obj2).sortName) : compare;
            default:
                MaterialButton materialButton = (MaterialButton) obj;
                MaterialButton materialButton2 = (MaterialButton) obj2;
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.target;
                // Boolean.compareTo puts false before true, so buttons with m false sort first,
                // and unpressed buttons sort before pressed ones.
                int iCompareTo = Boolean.valueOf(materialButton.m).compareTo(Boolean.valueOf(materialButton2.m));
                if (iCompareTo == 0) {
                    iCompareTo = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
                    if (iCompareTo == 0) {
                        // The last tie-break is child index: equal buttons at indexes 2 and 0
                        // compare positive, so the button at index 0 comes first.
                        iCompareTo = Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton)).compareTo(Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton2)));
                    }
                }
                return iCompareTo;
        }
    }
}
