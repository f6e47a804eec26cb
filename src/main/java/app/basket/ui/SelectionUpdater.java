/*
 * Applies bulk selection to the DiscountPickerState in a PinnedCompaniesState's companiesFlow.
 * Mode 0 selects or clears every custom basket row at once. Other modes either clear both custom
 * and discount selections or select all of them, depending on the state's canConfirm flag. Each
 * write goes through a compareAndSet loop on the flow and is retried when the value changed after
 * it was read.
 */
package app.basket.ui;

import java.util.Iterator;
import java.util.Set;

import app.adblock.db.BasketDiscount;
import app.discount.BasketCustomItem;
import app.discount.BasketDiscountItem;
import app.discount.BasketUiItem;
import app.ui3.DiscountPickerState;
import app.ui3.PinnedCompaniesState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SelectionUpdater implements Function0{

    public final int mode;
    public final PinnedCompaniesState store;

    public SelectionUpdater(PinnedCompaniesState store, int mode) {
        this.mode = mode;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                {
                    // Selects all custom items, or clears the selection if all of them were already selected.
                    MutableStateFlow stateFlow = store.companiesFlow;
                    Object value;
                    DiscountPickerState state;
                    Set<Integer> next;
                    do {
                        // The whole target set is rebuilt inside the loop from freshly read rows,
                        // so a retry reflects rows that another writer added or removed.
                        value = stateFlow.getValue();
                        java.util.ArrayList<BasketUiItem> arr1 = ((DiscountPickerState)value).rows;
                        java.util.ArrayList<BasketCustomItem> arr2 = new java.util.ArrayList<>();
                        Iterator<BasketUiItem> iterator1 = arr1.iterator();
                        while (iterator1.hasNext()) {
                            Object next1 = iterator1.next();
                            if (next1 instanceof BasketCustomItem) {
                                arr2.add((BasketCustomItem) next1);
                            }
                        }
                        java.util.ArrayList<Integer> arr3 = new java.util.ArrayList<>(CollectionsKt.collectionSizeOrDefault(arr2, 10));
                        Iterator<BasketCustomItem> iterator2 = arr2.iterator();
                        while (iterator2.hasNext()) {
                            // Ids come from each custom row's basket; toSet drops duplicates, so
                            // the equality test below compares sets.
                            arr3.add(iterator2.next().basket.id);
                        }
                        next = (Set<Integer>) CollectionsKt.toSet(arr3);
                        // Example: custom rows 3 and 5 with checked {3} give {3, 5}, and with
                        // checked {3, 5} they give the empty set. With no custom rows the result
                        // is empty either way.
                        if (next.equals(((DiscountPickerState)value).checkedCustomIds)) {
                            next = SetsKt.emptySet();
                        }
                        // Mask 6 means only the checked-custom set is replaced.
                        state = DiscountPickerState.copy((DiscountPickerState) value, next, null, false, 6);
                    } while (!stateFlow.compareAndSet(value, state));
                    return Unit.INSTANCE;
                }
            default:
                {
                    MutableStateFlow companiesFlow = store.companiesFlow;
                    // The flag is read once from the current value: when it is set, both checked
                    // sets are cleared; otherwise every custom id and every eligible discount id
                    // is selected.
                    if (((DiscountPickerState) companiesFlow.getValue()).canConfirm) {
                        Object value;
                        DiscountPickerState state;
                        Set emptySet;
                        do {
                            value = companiesFlow.getValue();
                            state = (DiscountPickerState) value;

                            // The same empty set is passed for both fields, and mask 4 marks both
                            // as supplied.
                            emptySet = SetsKt.emptySet();
                        } while (!companiesFlow.compareAndSet(value, DiscountPickerState.copy(state, emptySet, emptySet, false, 4)));
                    } else {
                        // Both target sets are built once from this snapshot of rows, outside the
                        // write loop, so a retry writes them onto whatever the newest state is.
                        java.util.ArrayList<BasketUiItem> arr1 = ((DiscountPickerState)companiesFlow.getValue()).rows;
                        java.util.ArrayList<BasketCustomItem> arr2 = new java.util.ArrayList<>();
                        Iterator<BasketUiItem> iterator = arr1.iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            if (next instanceof BasketCustomItem) {
                                arr2.add((BasketCustomItem) next);
                            }
                        }
                        // Discount rows are collected across all companies, not for one company as
                        // in SelectionToggler.
                        java.util.ArrayList<BasketDiscountItem> arr3 = new java.util.ArrayList<>();
                        Iterator<BasketUiItem> iterator2 = arr1.iterator();
                        while (iterator2.hasNext()) {
                            Object next2 = iterator2.next();
                            if (next2 instanceof BasketDiscountItem) {
                                arr3.add((BasketDiscountItem) next2);
                            }
                        }
                        java.util.ArrayList<Integer> arr4 = new java.util.ArrayList<>(CollectionsKt.collectionSizeOrDefault(arr2, 10));
                        Iterator<BasketCustomItem> iterator3 = arr2.iterator();
                        while (iterator3.hasNext()) {
                            arr4.add(iterator3.next().basket.id);
                        }
                        Set<Integer> set1 = (Set<Integer>) CollectionsKt.toSet(arr4);
                        java.util.ArrayList<BasketDiscount> arr5 = new java.util.ArrayList<>(CollectionsKt.collectionSizeOrDefault(arr3, 10));
                        Iterator<BasketDiscountItem> iterator4 = arr3.iterator();
                        while (iterator4.hasNext()) {
                            arr5.add(iterator4.next().discount);
                        }
                        // Discounts before the minimum version are dropped here, so selecting all
                        // never checks them.
                        java.util.ArrayList<BasketDiscount> arr6 = new java.util.ArrayList<>();
                        Iterator<BasketDiscount> iterator5 = arr5.iterator();
                        while (iterator5.hasNext()) {
                            Object next3 = iterator5.next();
                            if (!((BasketDiscount) next3).isBeforeMinVersion()) {
                                arr6.add((BasketDiscount) next3);
                            }
                        }
                        java.util.ArrayList<Integer> arr7 = new java.util.ArrayList<>(CollectionsKt.collectionSizeOrDefault(arr6, 10));
                        Iterator<BasketDiscount> iterator6 = arr6.iterator();
                        while (iterator6.hasNext()) {
                            arr7.add(iterator6.next().discountId);
                        }
                        // Example: rows with custom basket 4 and discounts 10 and 11, where 11 is
                        // before the minimum version, give customs {4} and discounts {10}.
                        Set<Integer> discountSet = (Set<Integer>) CollectionsKt.toSet(arr7);
                        Object value;
                        Object next;
                        do {
                            value = companiesFlow.getValue();
                            Set<Integer> checkedCustoms = set1;
                            // Mask 4 supplies both sets, so they replace any earlier selection
                            // instead of merging with it.
                            next = DiscountPickerState.copy((DiscountPickerState) value, checkedCustoms, discountSet, false, 4);
                        } while (!companiesFlow.compareAndSet(value, next));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
