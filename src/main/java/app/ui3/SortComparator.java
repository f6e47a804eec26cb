/*
 * Comparator whose sortKey picks one of eighteen branches over different record types. Branches
 * that pass the second argument first reverse the order compareNullable gives, and a key used with
 * the wrong record type throws ClassCastException.
 */
package app.ui3;

import ads2.AdConfigModel;
import app.adblock.db.AdDisableDb;
import app.adblock.db.SearchHistory;
import app.core.AppHelpersKt;
import app.discount.CompanyUi2;
import app.discount.Rubric3Ui;
import app.adblock.db.BasketCustom;
import app.adblock.db.BasketDiscount;
import app.ads2.AdManager;
import kotlinx.datetime.LocalDateTime;
import java.util.Comparator;
import java.util.List;

public final class SortComparator implements Comparator {
    public final int sortKey;

    public SortComparator(int i) {
        this.sortKey = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Keys 0, 3, 5, 7, 10, 11, 12, 14, 16 and any value without its own case keep
        // compareNullable's own order. Keys 1, 2, 4, 6, 8, 9, 13 and 15 reverse it.
        switch (this.sortKey) {
            case 0:
                return AppHelpersKt.compareNullable(((AdDisableDb) obj).time, ((AdDisableDb) obj2).time);
            case 1:
                // The arguments are swapped, so times sort in the reverse of compareNullable's
                // order.
                return AppHelpersKt.compareNullable(((BasketDiscount) obj2).time, ((BasketDiscount) obj).time);
            case 2:
                return AppHelpersKt.compareNullable(((BasketCustom) obj2).time, ((BasketCustom) obj).time);
            case 3:
                return AppHelpersKt.compareNullable(((AdConfigModel) obj).position, ((AdConfigModel) obj2).position);
            case 4: {
                String str = ((AdConfigModel) obj2).createdAt;
                LocalDateTime tVar2 = null;
                LocalDateTime parse;
                if (str != null) {
                    // The createdAt text is parsed by AdManager.dateOf only when present; a
                    // missing string compares as a null date.
                    parse = AdManager.dateOf(str);
                } else {
                    parse = null;
                }
                String str2 = ((AdConfigModel) obj).createdAt;
                if (str2 != null) {
                    tVar2 = AdManager.dateOf(str2);
                }
                // The second item's date goes first, so the order is reversed, and key 6 does the
                // same.
                return AppHelpersKt.compareNullable(parse,
                                                   tVar2);
            }
            case 5:
                return AppHelpersKt.compareNullable(((AdConfigModel) obj).position, ((AdConfigModel) obj2).position);
            case 6: {
                String str3 = ((AdConfigModel) obj2).createdAt;
                LocalDateTime tVar4 = null;
                LocalDateTime parse2;
                if (str3 != null) {
                    parse2 = AdManager.dateOf(str3);
                } else {
                    parse2 = null;
                }
                String str4 = ((AdConfigModel) obj).createdAt;
                if (str4 != null) {
                    tVar4 = AdManager.dateOf(str4);
                }
                return AppHelpersKt.compareNullable(parse2,
                                                   tVar4);
            }
            case 7:
                return AppHelpersKt.compareNullable(((CompanyUi2) obj).sortName, ((CompanyUi2) obj2).sortName);
            case 8:
                return AppHelpersKt.compareNullable(((CompanyUi2) obj2).pinTime, ((CompanyUi2) obj).pinTime);
            case 9:
                return AppHelpersKt.compareNullable(((CompanyUi2) obj2).updateTime, ((CompanyUi2) obj).updateTime);
            case 10:
                return AppHelpersKt.compareNullable(((Rubric3Ui) obj).sort, ((Rubric3Ui) obj2).sort);
            case 11:
                // Compares lists by the rubric2Sort of their first element; an empty list makes
                // get(0) throw IndexOutOfBoundsException.
                return AppHelpersKt.compareNullable(((Rubric3Ui) ((List) obj).get(0)).rubric2Sort, ((Rubric3Ui) ((List) obj2).get(0)).rubric2Sort);
            case 12:
                return AppHelpersKt.compareNullable(((Rubric3Ui) obj).sort, ((Rubric3Ui) obj2).sort);
            case 13:
                return AppHelpersKt.compareNullable(((CompanyUi2) obj2).pinned, ((CompanyUi2) obj).pinned);
            case 14:
                return AppHelpersKt.compareNullable(((CompanyUi2) obj).sortName, ((CompanyUi2) obj2).sortName);
            case 15:
                return AppHelpersKt.compareNullable(((SearchHistory) obj2).time, ((SearchHistory) obj).time);
            case 16:
                // Key 16 unboxes both second values with intValue, so a null second value throws
                // NullPointerException. The default branch passes the Integer, null included, to
                // compareNullable.
                return AppHelpersKt.compareNullable(((Number) ((kotlin.Pair) obj).getSecond()).intValue(), ((Number) ((kotlin.Pair) obj2).getSecond()).intValue());
            default:
                return AppHelpersKt.compareNullable((Integer) ((kotlin.Pair) obj).getSecond(), (Integer) ((kotlin.Pair) obj2).getSecond());
        }
    }
}
