/*
 * Toggles picker selections held in the companiesFlow of a PinnedCompaniesState for one tapped
 * row. The mode must match the row type: mode 0 casts the row to a custom basket item, mode 1 to a
 * company header, and any other mode to a single discount item. Each mode reads the current
 * DiscountPickerState, builds a new checked-id set from it and writes a copied state back with
 * compareAndSet, retrying when another writer changed the flow in between. Discounts flagged
 * isBeforeMinVersion can be unchecked but are never added.
 */
package app.basket.ui;

import java.util.Iterator;
import java.util.Set;

import app.adblock.db.BasketDiscount;
import app.discount.BasketCustomItem;
import app.discount.BasketDiscountItem;
import app.discount.BasketUiItem;
import app.discount.CompanyUi;
import app.ui3.DiscountPickerState;
import app.ui3.PinnedCompaniesState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SelectionToggler implements Function0{

    public final int mode;
    public final PinnedCompaniesState store;
    /**
     * This must be the subtype the chosen mode casts to, or invoke throws ClassCastException.
     */
    public final BasketUiItem argument;

    public SelectionToggler(PinnedCompaniesState store, BasketUiItem argument, int mode) {
        this.mode = mode;
        this.store = store;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                {
                    BasketCustomItem item = (BasketCustomItem) argument;
                    PinnedCompaniesState store = this.store;
                    MutableStateFlow stateFlow = store.companiesFlow;
                    Object value;
                    DiscountPickerState state;
                    do {
                        // The toggle is worked out again from a fresh snapshot on each pass, so a
                        // retry after a failed compareAndSet flips the latest set and not an
                        // outdated one.
                        value = stateFlow.getValue();
                        state = (DiscountPickerState) value;
                        Set<Integer> checkedCustoms = (Set<Integer>) state.checkedCustomIds;
                        // A mutable copy is edited, so the set inside the published state is not
                        // changed in place.
                        Set<Integer> asMutableSet = CollectionsKt.toMutableSet((Iterable) checkedCustoms);
                        int discountId = item.basket.id;
                        // Membership flips the id: with checked customs {4, 9}, tapping basket 9
                        // gives {4}, and tapping basket 2 gives {2, 4, 9}.
                        if (asMutableSet.contains(discountId)) {
                            asMutableSet.remove(discountId);
                        } else {
                            asMutableSet.add(discountId);
                        }
                        // With mask 6, only the checked-custom set is supplied, and the masked
                        // arguments keep their current values.
                        state = DiscountPickerState.copy(state, asMutableSet, null, false, 6);
                    } while (!stateFlow.compareAndSet(value, state));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Toggles all discounts of the company: clears them if all eligible ones are checked, otherwise checks the eligible ones.
                    CompanyUi companyUi = (CompanyUi) argument;
                    PinnedCompaniesState store = this.store;
                    MutableStateFlow companiesFlow = store.companiesFlow;
                    java.util.ArrayList<BasketUiItem> arrayList = ((DiscountPickerState)companiesFlow.getValue()).rows;
                    // First the rows are narrowed to discount items, then to those whose companyId
                    // equals the tapped header's id.
                    java.util.ArrayList<BasketDiscountItem> arr1 = new java.util.ArrayList<>();
                    Iterator<BasketUiItem> iterator1 = arrayList.iterator();
                    while (iterator1.hasNext()) {
                        Object next = iterator1.next();
                        if (next instanceof BasketDiscountItem) {
                            arr1.add((BasketDiscountItem) next);
                        }
                    }
                    java.util.ArrayList<BasketDiscountItem> arr2 = new java.util.ArrayList<>();
                    Iterator<BasketDiscountItem> iterator2 = arr1.iterator();
                    while (iterator2.hasNext()) {
                        Object next3 = iterator2.next();
                        if ((((BasketDiscountItem)next3).discount.companyId) == companyUi.id) {
                            arr2.add((BasketDiscountItem) next3);
                        }
                    }
                    java.util.ArrayList<BasketDiscount> arr3 = new java.util.ArrayList<>(CollectionsKt.collectionSizeOrDefault(arr2, 10));
                    Iterator<BasketDiscountItem> iterator3 = arr2.iterator();
                    while (iterator3.hasNext()) {
                        arr3.add(iterator3.next().discount);
                    }
                    // arr4 holds every id of the company, including discounts before the minimum
                    // version, and is used for clearing; eligibleIds leaves those out and decides
                    // which branch runs.
                    java.util.ArrayList<Integer> arr4 = new java.util.ArrayList<>(CollectionsKt.collectionSizeOrDefault(arr3, 10));
                    Iterator<BasketDiscount> iterator4 = arr3.iterator();
                    while (iterator4.hasNext()) {
                        arr4.add(iterator4.next().discountId);
                    }
                    java.util.ArrayList<Integer> eligibleIds = new java.util.ArrayList<>();
                    for (BasketDiscount d : arr3) {
                        if (!d.isBeforeMinVersion()) eligibleIds.add(d.discountId);
                    }
                    // Example: company discounts 10, 11 (before min version) and 12 with checked
                    // {10}; eligible [10, 12] are not all checked, so 10 and 12 are added, giving
                    // {10, 12}; the next tap finds both checked and removes 10, 11 and 12, leaving
                    // {}.
                    Set<Integer> mutable2 = CollectionsKt.toMutableSet((Iterable) ((DiscountPickerState)companiesFlow.getValue()).checkedDiscountIds);
                    // containsAll on an empty list is true, so a company with no eligible
                    // discounts always takes the clearing branch.
                    if (((DiscountPickerState)companiesFlow.getValue()).checkedDiscountIds.containsAll(eligibleIds)) {
                        Iterator<Integer> iterator5 = arr4.iterator();
                        while (iterator5.hasNext()) {
                            mutable2.remove(iterator5.next().intValue());
                        }
                    } else {
                        Iterator<BasketDiscount> iterator6 = arr3.iterator();
                        while (iterator6.hasNext()) {
                            Object next4 = iterator6.next();
                            if (!((BasketDiscount)next4).isBeforeMinVersion()) {
                                mutable2.add(((BasketDiscount) next4).discountId);
                            }
                        }
                    }
                    // The new set is built once from the snapshot read before this loop; a retry
                    // reuses it and only places it into the newest state.
                    Object value1;
                    Object next8;
                    do {
                        value1 = companiesFlow.getValue();
                        // Mask 5 supplies only the checked-discount set.
                        next8 = DiscountPickerState.copy((DiscountPickerState) value1, null, mutable2, false, 5);
                    } while (!companiesFlow.compareAndSet(value1, next8));
                    return Unit.INSTANCE;
                }
            default:
                {
                    BasketDiscountItem item = (BasketDiscountItem) argument;
                    MutableStateFlow stateFlow = store.companiesFlow;
                    BasketDiscount discount = item.discount;
                    int discountId = discount.discountId;
                    // A discount before the minimum version is only removed, so tapping it can
                    // clear an old check but never select it.
                    if (discount.isBeforeMinVersion()) {
                        Object value;
                        DiscountPickerState state;
                        do {
                            value = stateFlow.getValue();
                            state = (DiscountPickerState) value;
                            Set<Integer> s = (Set<Integer>) ((DiscountPickerState)value).checkedDiscountIds;
                            Set<Integer> asMutableSet = CollectionsKt.toMutableSet((Iterable) s);
                            asMutableSet.remove(discountId);
                            s = asMutableSet;
                            state = DiscountPickerState.copy(state, null, s, false, 5);
                        } while (!stateFlow.compareAndSet(value, state));
                    } else {
                        Object value;
                        DiscountPickerState state;
                        do {
                            value = stateFlow.getValue();
                            state = (DiscountPickerState) value;
                            Set<Integer> s = (Set<Integer>) state.checkedDiscountIds;
                            Set<Integer> asMutableSet = CollectionsKt.toMutableSet((Iterable) s);
                            int discountId1 = discountId;
                            // An eligible discount flips: with id 15, {15, 20} becomes {20}, and
                            // {20} becomes {15, 20}.
                            if (asMutableSet.contains(discountId1)) {
                                asMutableSet.remove(discountId1);
                            } else {
                                asMutableSet.add(discountId1);
                            }
                            s = asMutableSet;
                            state = DiscountPickerState.copy(state, null, s, false, 5);
                        } while (!stateFlow.compareAndSet(value, state));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
