/*
 * Three state updaters share this coroutine class, chosen by kind. Kind 0 replaces a
 * SettingsViewModel state with a RewardedAdState built from a value and an id. Kind 1 picks a
 * partner banner for a RubricListViewModel detail state. Kind 2 maps a discount-details model into
 * that detail state and starts ad processing. invoke creates a fresh instance with the same owner
 * and kind, stores its arguments in pendingValue and pendingId, and runs invokeSuspend at once,
 * which never suspends. Each branch writes through a compareAndSet loop that rereads the state and
 * retries when another writer got in first.
 */
package app.ui3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import app.ads2.AdManager;
import app.ads2.AdSource;
import ads2.AdPlacement;

import ads2.AdConfigModel;
import discount.DiscountDetailsApiModel;
import discount.DiscountLink;
import discount.AdBlock;
import discount.DiscountItemInfo;
import discount.SimilarDiscounts;

import app.discount.DiscountMapperKt;
import app.util.AdConfigMappingKt;
import app.ads2.AdType;

import app.di.FileUtils;

import app.discount.DiscountUi;
import app.discount.SearchTab;

import app.messaging.MessageUtils;


import raldavia.model.RaldaviaBannersInfo;
import raldavia.model.TallaToUiModel;

import common.FilterForTabKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;


public final class FeedLoadCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * Integer argument of the call. In kinds 1 and 2, null means the banner or ad items are shown;
     * any value clears them.
     */
    public Integer pendingId;

    /**
     * Payload of the call: any value for kind 0, RaldaviaBannersInfo for kind 1,
     * DiscountDetailsApiModel for kind 2.
     */
    public Object pendingValue;

    /**
     * Selects the branch in both invoke and invokeSuspend; any value other than 0 or 1 takes the
     * discount-details branch.
     */
    public final int kind;

    /**
     * Shared with every instance invoke creates. It is cast to SettingsViewModel for kind 0 and to
     * RubricListViewModel otherwise, so a mismatched owner fails with ClassCastException.
     */
    public final BaseViewModel owner;

    public FeedLoadCoroutine(BaseViewModel simpleBuilder, Continuation yVar, int kind) {
        super(3, yVar);
        this.kind = kind;
        this.owner = simpleBuilder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Argument order differs per kind: kind 0 takes (value, id), kind 1 takes (id, banners),
        // and the default takes (details, id).
        switch (this.kind) {
            case 0: {
                Integer variable = (Integer) obj2;
                Continuation hVar = (Continuation) obj3;
                FeedLoadCoroutine mVar = new FeedLoadCoroutine((SettingsViewModel) this.owner, hVar, 0);
                mVar.pendingValue = obj;
                mVar.pendingId = variable;
                return mVar.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                Integer variable = (Integer) obj;
                RaldaviaBannersInfo kVar = (RaldaviaBannersInfo) obj2;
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

    /**
     * The state with only its partner banner replaced.
     */
    private static DiscountDetailState withTallaTo(DiscountDetailState state, TallaToUiModel tallaTo) {
        return state.copy(state.discountUi, state.getSimilarDiscounts(), state.getDetailLinkUi(), state.getFullImages(),
                state.getDesc(), state.getErrorText(), state.getAds(), tallaTo);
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
                kotlin.ResultKt.throwOnFailure(obj);
                MutableStateFlow stateFlow = (MutableStateFlow) ((SettingsViewModel) owner).getState();
                Object current;
                // The previous RewardedAdState is only read to check its type; the new state comes
                // solely from the pending value and id.
                do {
                    Object value;
                    current = value = stateFlow.getValue();
                    ((RewardedAdState) value).getClass();
                } while (!stateFlow.compareAndSet(current, new RewardedAdState(value$iv, id$iv)));
                return unit;
            }
            case 1: {
                Integer num = this.pendingId;
                RaldaviaBannersInfo banners = (RaldaviaBannersInfo) this.pendingValue;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // inlineAd is 1 only when no id was passed; it later decides whether the chosen
                // banner or null is written.
                int inlineAd = num == null ? 1 : 0;
                TallaToUiModel bannerUiModel;
                if (banners != null) {
                    RaldaviaBannersInfo tabBanners = FilterForTabKt.filterForTab(banners, SearchTab.LastDiscounts);
                    // A tab set with periodicity 0 or below, or with no banners, counts as no
                    // banner. For example, periodicity 3 with two banners yields one of the two at
                    // random, while periodicity 0 yields null.
                    if (tabBanners.periodicity <= 0 || ((Collection) tabBanners.banners).isEmpty()) {
                        tabBanners = null;
                    }
                    if (tabBanners != null) {
                        bannerUiModel = (TallaToUiModel) CollectionsKt.randomOrNull(tabBanners.banners, Random.Default);
                    } else {
                        bannerUiModel = null;
                    }
                } else {
                    bannerUiModel = null;
                }
                MutableStateFlow mutableStateFlow = ((RubricListViewModel) owner).getState();
                Object value;
                // Only the partner banner changes; when an id is present it is cleared to null
                // even if a banner was picked.
                while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                        withTallaTo((DiscountDetailState) value, inlineAd != 0 ? bannerUiModel : null))) {
                }
                return unit;
            }
            default: {
                DiscountDetailsApiModel model = (DiscountDetailsApiModel) this.pendingValue;
                Integer num2 = this.pendingId;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // One map is passed to every toDiscountUi call below, including calls repeated
                // after a failed compareAndSet, so all mapped discounts share it.
                LinkedHashMap map = new LinkedHashMap();
                AdBlock topAd = model.getAdaptiveInlineAd();
                AdConfigModel firstAd;
                if (topAd != null) {
                    AdPlacement.Companion companion = AdPlacement.Companion;
                    firstAd = AdConfigMappingKt.toAdConfigModel(topAd, AdPlacement.PRODUCT_CARD);
                } else {
                    firstAd = null;
                }
                AdBlock middleAd = model.getNativeAd();
                AdConfigModel secondAd;
                if (middleAd != null) {
                    AdPlacement.Companion companion = AdPlacement.Companion;
                    secondAd = AdConfigMappingKt.toAdConfigModel(middleAd, AdPlacement.PRODUCT_CARD);
                } else {
                    secondAd = null;
                }
                AdBlock bottomAd = model.getFeedAd();
                AdConfigModel thirdAd;
                if (bottomAd != null) {
                    AdPlacement.Companion companion = AdPlacement.Companion;
                    thirdAd = AdConfigMappingKt.toAdConfigModel(bottomAd, AdPlacement.PRODUCT_CARD);
                } else {
                    thirdAd = null;
                }
                // Absent ad blocks drop out here, so ads holds zero to three configs in the order
                // inline, native, feed, all with placement PRODUCT_CARD.
                List ads = CollectionsKt.listOfNotNull(new AdConfigModel[]{firstAd, secondAd, thirdAd});
                int size = ads.size();
                int index = 0;
                while (index < size) {
                    Object item = ads.get(index);
                    index++;
                    AdConfigModel ad = (AdConfigModel) item;
                    // Every config is handed to ProcessorTask2 in the app scope, whether or not an
                    // id was passed and before any visibility check.
                    MessageUtils.launchInScope(FileUtils.appScope(), new ProcessorTask2(ad, null));
                }
                List empty = CollectionsKt.emptyList();
                List adItems;
                // Banner items are built only when no id was passed; otherwise the state receives
                // an empty ad list.
                if (num2 == null) {
                    ArrayList items = new ArrayList<>();
                    int count = ads.size();
                    int position = 0;
                    while (position < count) {
                        Object item = ads.get(position);
                        position++;
                        AdConfigModel ad = (AdConfigModel) item;
                        AdType type = ad.type;
                        AdSource format = ad.getAdSource();
                        YaBannerItem2 adItem;
                        // Non-feed ads need AdManager.isDateInRange to accept their start and end
                        // times. Feed ads instead need a screen placement that
                        // AdManager.shouldShowAd accepts. Both also need a non-null ad source, or
                        // they are skipped.
                        if (type != AdType.Feed) {
                            AdManager availability = AdManager.INSTANCE;
                            if (availability.isDateInRange(ad.getStartTime(), ad.getEndTime()) && format != null) {
                                // Each shown ad gets a fresh id string from FileUtils.newId.
                                String itemId = FileUtils.newId().toString();
                                adItem = new YaBannerItem2(itemId, false, null, null, format, ad.type);
                            } else {
                                adItem = null;
                            }
                        } else {
                            AdPlacement placement = ad.getScreen();
                            if (placement != null) {
                                AdManager availability = AdManager.INSTANCE;
                                if (availability.shouldShowAd(type, placement) && format != null) {
                                    String itemId = FileUtils.newId().toString();
                                    adItem = new YaBannerItem2(itemId, false, null, null, format, ad.type);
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
                MutableStateFlow mutableStateFlow2 = ((RubricListViewModel) owner).getState();
                Object current;
                DiscountDetailState previous;
                DiscountUi mainUi;
                List extras;
                String description;
                ArrayList rows;
                DetailLinkUi linkUi;
                // All mapping runs inside the loop, so a lost compareAndSet rebuilds every field
                // from the same model against the newly read state.
                do {
                    Object value2;
                    current = value2 = mutableStateFlow2.getValue();
                    previous = (DiscountDetailState) value2;
                    // The main discount comes from the model's discount info and images and
                    // description are taken as they are, while error text and partner banner keep
                    // the previous state's values.
                    mainUi = DiscountMapperKt.toDiscountUi(model.getDiscountInfo(), map);
                    extras = model.getFullImages();
                    description = model.getDesc();
                    SimilarDiscounts stores = model.getSimilarList();
                    List myStores = stores.getMy();
                    List otherStores = stores.getOthers();
                    Object myRows;
                    // A store group becomes one titled list only when it is non-empty. Rows
                    // therefore holds zero, one or two lists, with the own-store group first.
                    if (!((Collection) myStores).isEmpty()) {
                        String header = "В моих магазинах";
                        Iterable source = (Iterable) myStores;
                        int capacity = CollectionsKt.collectionSizeOrDefault(source, 10);
                        ArrayList mapped = new ArrayList<>(capacity);
                        int rowIndex = 0;
                        for (Object entry : source) {
                            int nextIndex = rowIndex + 1;
                            if (rowIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            DiscountUi discountUi = DiscountMapperKt.toDiscountUi(((DiscountItemInfo) entry).getDiscount(), map);
                            mapped.add(discountUi);
                            rowIndex = nextIndex;
                        }
                        myRows = CollectionsKt.listOf(new TitledItemList(header, mapped));
                    } else {
                        myRows = empty;
                    }
                    Object otherRows;
                    if (!((Collection) otherStores).isEmpty()) {
                        String header = "В других магазинах";
                        Iterable source = (Iterable) otherStores;
                        int capacity = CollectionsKt.collectionSizeOrDefault(source, 10);
                        ArrayList mapped = new ArrayList<>(capacity);
                        int rowIndex = 0;
                        for (Object entry : source) {
                            int nextIndex = rowIndex + 1;
                            if (rowIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            DiscountUi discountUi = DiscountMapperKt.toDiscountUi(((DiscountItemInfo) entry).getDiscount(), map);
                            mapped.add(discountUi);
                            rowIndex = nextIndex;
                        }
                        otherRows = CollectionsKt.listOf(new TitledItemList(header, mapped));
                    } else {
                        otherRows = empty;
                    }
                    Collection collection = (Collection) myRows;
                    rows = (ArrayList) CollectionsKt.plus(collection, (Iterable) otherRows);
                    // A detail link becomes a DetailLinkUi of its text and url; without one the
                    // link field is set to null, replacing any earlier link.
                    DiscountLink link = model.getDetailLink();
                    if (link != null) {
                        String label = link.getText();
                        String url = link.url;
                        linkUi = new DetailLinkUi(label, url);
                    } else {
                        linkUi = null;
                    }
                } while (!mutableStateFlow2.compareAndSet(current,
                        previous.copy(mainUi, rows, linkUi, extras, description, previous.getErrorText(), adItems, previous.getTallaToData())));
                return unit;
            }
        }
    }
}
