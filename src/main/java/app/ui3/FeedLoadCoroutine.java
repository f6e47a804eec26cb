package app.ui3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import ads2.AdConfig;
import ads2.AdPlacement;

import ads2.AdConfigModel;
import discount.DiscountDetailsApiModel;
import discount.DiscountLink;
import api.model.StoreDiscountModel;
import api.model.StoresInfo;

import app.ads2.AdAvailability;
import app.ads2.AdFormat;
import app.ads2.AdType;

import app.di.FileUtils;

import app.discount.DiscountUi;
import app.discount.SearchTab;

import app.messaging.MessageUtils;


import banner.model.BannerUiModel;
import banner.model.BannersInfo;

import common.Helpers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.MutableStateFlow;

import mapping.ApiMappers;


/**
 * One class serves three bodies chosen by kind: 0 replaces a FeedSectionContinuation section
 * state, 1 applies banners, and any other value maps discount details into RubricListViewModel
 * state.
 */
public final class FeedLoadCoroutine extends SuspendLambda implements Function3 {

    public Integer pendingId;

    public Object pendingValue;

    public final int kind;

    public final BaseViewModel owner;

    /**
     * kind must match the owner's type, because invoke casts the owner by kind and a mismatch
     * throws ClassCastException.
     */
    public FeedLoadCoroutine(BaseViewModel simpleBuilder, Continuation yVar, int kind) {
        super(3, yVar);
        this.kind = kind;
        this.owner = simpleBuilder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Argument order differs by kind: kind 0 takes (value, id), kind 1 takes (id, banners),
        // and the rest take (details, id).
        switch (this.kind) {
            case 0: {
                Integer variable = (Integer) obj2;
                Continuation hVar = (Continuation) obj3;
                FeedLoadCoroutine mVar = new FeedLoadCoroutine((FeedSectionContinuation) this.owner, hVar, 0);
                mVar.pendingValue = obj;
                mVar.pendingId = variable;
                return mVar.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                Integer variable = (Integer) obj;
                BannersInfo kVar = (BannersInfo) obj2;
                Continuation hVar = (Continuation) obj3;
                FeedLoadCoroutine bVar = new FeedLoadCoroutine((RubricListViewModel) this.owner, hVar, 1);
                bVar.pendingId = variable;
                bVar.pendingValue = kVar;
                return bVar.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                DiscountDetailsApiModel vE = (DiscountDetailsApiModel) obj;
                Integer variable = (Integer) obj2;
                Continuation hVar2 = (Continuation) obj3;
                FeedLoadCoroutine gVar = new FeedLoadCoroutine((RubricListViewModel) this.owner, hVar2, 2);
                gVar.pendingValue = vE;
                gVar.pendingId = variable;
                return gVar.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        BaseViewModel owner = this.owner;
        switch (kind) {
            case 0: {
                Object value$iv = this.pendingValue;
                Integer id$iv = this.pendingId;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                Helpers.throwOnFailure(obj);
                MutableStateFlow stateFlow = ((FeedSectionContinuation) owner).state;
                Object current;
                // The previous section state is only null-checked; a new SectionState replaces it
                // whole.
                do {
                    Object value;
                    current = value = stateFlow.getValue();
                    ((SectionState) value).getClass();
                } while (!stateFlow.compareAndSet(current, new SectionState(id$iv, value$iv)));
                return unit;
            }
            case 1: {
                Integer num = this.pendingId;
                BannersInfo banners = (BannersInfo) this.pendingValue;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                Helpers.throwOnFailure(obj);
                // The banner is shown only when no id is given; with an id, the banner field is
                // written as null.
                int inlineAd = num == null ? 1 : 0;
                BannerUiModel bannerUiModel;
                if (banners != null) {
                    BannersInfo tabBanners = Helpers.forTab(banners, SearchTab.LastDiscounts);
                    // Tab banners are dropped when periodicity is zero or less or the list is
                    // empty; for example, periodicity 0 with three banners shows no banner.
                    if (tabBanners.periodicity <= 0 || ((Collection) tabBanners.banners).isEmpty()) {
                        tabBanners = null;
                    }
                    if (tabBanners != null) {
                        bannerUiModel = Helpers.toBannerUiModel(tabBanners.banners);
                    } else {
                        bannerUiModel = null;
                    }
                } else {
                    bannerUiModel = null;
                }
                MutableStateFlow mutableStateFlow = ((RubricListViewModel) owner).state;
                Object value;
                while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                        DiscountDetailState.copy$default((DiscountDetailState) value, null, null, null, null, null, null, inlineAd != 0 ? bannerUiModel : null, 127))) {
                }
                return unit;
            }
            default: {
                DiscountDetailsApiModel model = (DiscountDetailsApiModel) this.pendingValue;
                Integer num2 = this.pendingId;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                Helpers.throwOnFailure(obj);
                // The lookup map is built once, outside the retry loop, and reused by every
                // toDiscountUi call below.
                LinkedHashMap map = com.bumptech.glide.d_2.D(kotlin.collections.CollectionsKt.emptyList());
                AdConfigModel topAd = model.topAd;
                AdConfig firstAd;
                if (topAd != null) {
                    AdPlacement.Companion companion = AdPlacement.Companion;
                    firstAd = ApiMappers.toAdConfig(topAd);
                } else {
                    firstAd = null;
                }
                AdConfigModel middleAd = model.middleAd;
                AdConfig secondAd;
                if (middleAd != null) {
                    AdPlacement.Companion companion = AdPlacement.Companion;
                    secondAd = ApiMappers.toAdConfig(middleAd);
                } else {
                    secondAd = null;
                }
                AdConfigModel bottomAd = model.bottomAd;
                AdConfig thirdAd;
                if (bottomAd != null) {
                    AdPlacement.Companion companion = AdPlacement.Companion;
                    thirdAd = ApiMappers.toAdConfig(bottomAd);
                } else {
                    thirdAd = null;
                }
                // Slots are in top, middle, bottom order; the loops below read each entry's
                // fields, so no entry may be null.
                ArrayList ads = wh.q.P(new AdConfig[]{firstAd, secondAd, thirdAd});
                int size = ads.size();
                int index = 0;
                // Loading starts in the app scope for every config, including ones filtered out of
                // the item list below.
                while (index < size) {
                    Object item = ads.get(index);
                    index++;
                    AdConfig ad = (AdConfig) item;
                    MessageUtils.launchInScope(FileUtils.appScope(), new AdLoadCoroutine(ad, null));
                }
                wh.y empty = wh.y.b_4;
                List adItems;
                // Ad items are built only when no id is given, the same condition used for the
                // banner in kind 1.
                if (num2 == null) {
                    ArrayList items = new ArrayList<>();
                    int count = ads.size();
                    int position = 0;
                    while (position < count) {
                        Object item = ads.get(position);
                        position++;
                        AdConfig ad = (AdConfig) item;
                        AdType type = ad.type;
                        AdFormat format = ad.format;
                        AdItem adItem;
                        // Non-feed ads depend on their date window; feed ads also need a placement
                        // that is available for their type. Every kept ad needs a format and gets
                        // a fresh id.
                        if (type != AdType.Feed) {
                            Object availability = AdAvailability.INSTANCE;
                            if (AdAvailability.isAvailable(ad.availableFrom, ad.availableTo) && format != null) {
                                String itemId = FileUtils.newId().toString();
                                adItem = new AdItem(itemId, false, null, null, ad.format, ad.type);
                            } else {
                                adItem = null;
                            }
                        } else {
                            AdPlacement placement = ad.placement;
                            if (placement != null) {
                                Object availability = AdAvailability.INSTANCE;
                                if (AdAvailability.isAvailableFor(type, placement) && format != null) {
                                    String itemId = FileUtils.newId().toString();
                                    adItem = new AdItem(itemId, false, null, null, ad.format, ad.type);
                                } else {
                                    adItem = null;
                                }
                            } else {
                                adItem = null;
                            }
                        }
                        if (adItem != null) {
                            items.add(adItem);
                        }
                    }
                    adItems = items;
                } else {
                    adItems = empty;
                }
                MutableStateFlow mutableStateFlow2 = ((RubricListViewModel) owner).state;
                Object current;
                DiscountDetailState previous;
                DiscountUi mainUi;
                List extras;
                String description;
                ArrayList rows;
                DiscountLinkUi linkUi;
                // All values are rebuilt on each retry, but only previous depends on the state
                // just read.
                do {
                    Object value2;
                    current = value2 = mutableStateFlow2.getValue();
                    previous = (DiscountDetailState) value2;
                    mainUi = ApiMappers.toDiscountUi(model.main, map);
                    extras = model.extras;
                    description = model.description;
                    StoresInfo stores = model.stores;
                    // stores must not be null; empty store lists are allowed.
                    List myStores = stores.myStores;
                    List otherStores = stores.otherStores;
                    Object myRows;
                    // A header row is added only for a non-empty list, so an empty list adds no
                    // rows at all.
                    if (!((Collection) myStores).isEmpty()) {
                        Collection header = (Collection) Helpers.listOf(new HeaderRow("В моих магазинах"));
                        Iterable source = (Iterable) stores.myStores;
                        int capacity = wh.t.W(source, 10);
                        ArrayList mapped = new ArrayList<>(capacity);
                        int rowIndex = 0;
                        for (Object entry : source) {
                            int nextIndex = rowIndex + 1;
                            // Guards the index counter against wrapping negative after
                            // Integer.MAX_VALUE entries.
                            if (rowIndex < 0) {
                                Helpers.throwIndexOverflow();
                                throw null;
                            }
                            DiscountUi discountUi = ApiMappers.toDiscountUi((StoreDiscountModel) entry, map);
                            // The flag is false only for the first row; for example, three stores
                            // give false, true, true.
                            mapped.add(new DiscountRow(discountUi, rowIndex > 0));
                            rowIndex = nextIndex;
                        }
                        myRows = wh.s_2.C0(mapped, header);
                    } else {
                        myRows = empty;
                    }
                    Object otherRows;
                    if (!((Collection) otherStores).isEmpty()) {
                        Collection header = (Collection) Helpers.listOf(new HeaderRow("В других магазинах"));
                        Iterable source = (Iterable) otherStores;
                        int capacity = wh.t.W(source, 10);
                        ArrayList mapped = new ArrayList<>(capacity);
                        int rowIndex = 0;
                        for (Object entry : source) {
                            int nextIndex = rowIndex + 1;
                            if (rowIndex < 0) {
                                Helpers.throwIndexOverflow();
                                throw null;
                            }
                            DiscountUi discountUi = ApiMappers.toDiscountUi((StoreDiscountModel) entry, map);
                            mapped.add(new DiscountRow(discountUi, rowIndex > 0));
                            rowIndex = nextIndex;
                        }
                        otherRows = wh.s_2.C0(mapped, header);
                    } else {
                        otherRows = empty;
                    }
                    Collection collection = (Collection) myRows;
                    // Both store groups are joined into the one row list the state holds.
                    rows = wh.s_2.C0((Iterable) otherRows, collection);
                    DiscountLink link = model.link;
                    // The link is optional; with no link, linkUi is null.
                    if (link != null) {
                        String label = link.label;
                        String url = link.url;
                        linkUi = new DiscountLinkUi(label, url);
                    } else {
                        linkUi = null;
                    }
                } while (!mutableStateFlow2.compareAndSet(current,
                        DiscountDetailState.copy$default(previous, mainUi, rows, linkUi, extras, description, adItems, null, 160)));
                return unit;
            }
        }
    }
}
