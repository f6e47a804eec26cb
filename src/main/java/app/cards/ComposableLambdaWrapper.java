/*
 * Stores three untyped arguments, a changed-flags mask and a kind selector, and when invoked with
 * a Composer and an Integer it re-runs the call that kind selects, using those arguments. Kinds 0,
 * 1 and 9 through 23 cast the slots to the callee's parameter types, pass changedFlags with bit 0
 * set through RecomposeScopeImplKt.updateChangedFlags, and return Unit.INSTANCE. Kinds 2 through 8
 * hand the unchanged mask plus both invoke arguments to a library function and return its result.
 * The three constructors fill the same slots in different orders, so each caller must put every
 * value where its kind reads it.
 */
package app.cards;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import app.discount.CompanyUi2;
import app.discount.MyRubricsItem;
import app.discount.SortItem;
import rubrics.PickerConfig;
import banner.PartnerBannerKt;
import app.tallato.PartnerInfoBottomSheetKt;
import app.event.CardInfo;
import app.rubrics.ui.MyRubricsConfigSharedKt;
import core.BonusCard;
import app.report.ResourceProvider;
import app.screens.Rubric3PickerFs;
import app.search.SearchCompaniesKt;
import app.search.SearchSharedKt;
import app.ui3.EmptyEvent2;
import app.ui3.HeaderItem;
import app.ui3.ItemsByKey;
import app.ui3.LoadingUi;
import actions.DiscountViewsKt;
import norsara.NorsaRaKt;
import feature.company.CompanyFsSharedKt;
import feature.debugmenu.DebugMenuEnvItem;
import debugmenu.DebugMenuKt;
import featureflags.FeatureFlagsKt;
import partner.PartnerInfo;
import ui.DiscountsSortModal;
import ui.OfflinePlaceholderKt;
import ui.ThemeColors;
import ui.WarningAlert;

import results.ResultCallback;

import kotlin.Unit;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Restart lambda for a composable call; {@code kind} selects which composable is invoked
 * again with the captured arguments.
 */
public final class ComposableLambdaWrapper implements kotlin.jvm.functions.Function2 {
    /**
     * Picks the branch in invoke: 0 through 22 map to invoke_0 through invoke_22, and any other
     * value, negatives included, goes to invoke_23 through default.
     */
    public final int kind;
    /**
     * The slots are untyped, and each branch casts them to its callee's parameter types. A value
     * of the wrong type throws ClassCastException only when invoke runs, not at construction.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * The mask captured with the arguments. Most branches set bit 0 before passing it on, while
     * kinds 2 through 8 forward it as stored.
     */
    public final int changedFlags;

    /**
     * Each parameter goes into the slot of the same name.
     */
    public ComposableLambdaWrapper(Object arg1, Object arg2, Object arg3, int changedFlags, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.changedFlags = changedFlags;
    }

    /**
     * bln is never read and only separates this overload from the first. Note that the second
     * parameter lands in arg3 and the third in arg2.
     */
    public ComposableLambdaWrapper(Object arg1, Object arg3, Object arg2, int changedFlags, int kind, boolean bln) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg2 = arg2;
        this.changedFlags = changedFlags;
    }

    /**
     * The leading Function0 is stored in arg2 and the second parameter in arg1, the reverse of the
     * first constructor's placement.
     */
    public ComposableLambdaWrapper(kotlin.jvm.functions.Function0 arg2, Object arg1, vh.e arg3, int changedFlags, int kind) {
        this.kind = kind;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Every branch treats p0 as a Composer and p1 as an Integer. Any other argument type
        // throws ClassCastException in the branch's cast.
        switch (kind) {
            case 0:
                // Kinds 0 and 1 unbox p1 before the call, so a null p1 throws NullPointerException
                // even though the unboxed value is never used.
                return invoke_0((Composer) p0, ((Integer) p1).intValue());
            case 1:
                return invoke_1((Composer) p0, ((Integer) p1).intValue());
            case 2:
                return invoke_2(p0, p1);
            case 3:
                return invoke_3(p0, p1);
            case 4:
                return invoke_4(p0, p1);
            case 5:
                return invoke_5(p0, p1);
            case 6:
                return invoke_6(p0, p1);
            case 7:
                return invoke_7(p0, p1);
            case 8:
                return invoke_8(p0, p1);
            case 9:
                return invoke_9(p0, p1);
            case 10:
                return invoke_10(p0, p1);
            case 11:
                return invoke_11(p0, p1);
            case 12:
                return invoke_12(p0, p1);
            case 13:
                return invoke_13(p0, p1);
            case 14:
                return invoke_14(p0, p1);
            case 15:
                return invoke_15(p0, p1);
            case 16:
                return invoke_16(p0, p1);
            case 17:
                return invoke_17(p0, p1);
            case 18:
                return invoke_18(p0, p1);
            case 19:
                return invoke_19(p0, p1);
            case 20:
                return invoke_20(p0, p1);
            case 21:
                return invoke_21(p0, p1);
            case 22:
                return invoke_22(p0, p1);
            default:
                return invoke_23(p0, p1);
        }
    }

    private Object invoke_0(Composer p0, int p1) {
        // Bit 0 is forced on before updateChangedFlags: a stored mask of 6 becomes 7, while 7
        // stays 7.
        CardsChunkView.ShowCardsChunk( ((ItemsByKey) arg1), ((kotlin.jvm.functions.Function0) arg2), ((kotlin.jvm.functions.Function1) arg3), p0, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1) );
        return Unit.INSTANCE;
    }

    private Object invoke_1(Composer p0, int p1) {
        NotifRequestViewKt.NotifRequestView( ((EmptyEvent2) arg1), ((Shape) arg3), ((kotlin.jvm.functions.Function0) arg2), p0, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1) );
        return Unit.INSTANCE;
    }

    /**
     * From here through kind 8, changedFlags is passed without setting bit 0, and p0 and p1 go
     * through with only a cast. The value returned is the callee's own result rather than
     * Unit.INSTANCE.
     */
    private Object invoke_2(Object p0, Object p1) {
        return CanvasKt.a( ((Modifier) arg1), ((String) arg2), ((kotlin.jvm.functions.Function1) arg3), changedFlags, ((Composer) p0), ((Integer) p1) );
    }

    private Object invoke_3(Object p0, Object p1) {
        // arg3 is passed ahead of arg2 here.
        return DefaultTextContextMenuDropdownProvider_androidKt.d( ((TextContextMenuSession) arg1), ((TextContextMenuDataProvider) arg3), ((kotlin.jvm.functions.Function0) arg2), changedFlags, ((Composer) p0), ((Integer) p1) );
    }

    private Object invoke_4(Object p0, Object p1) {
        return BasicTextContextMenuProviderKt.b( ((ProvidableCompositionLocal<?>) arg1), ((ki.h) arg2), ((kotlin.jvm.functions.Function2) arg3), changedFlags, (Composer) p0, ((Integer) p1) );
    }

    private Object invoke_5(Object p0, Object p1) {
        return AndroidSelectionHandles_androidKt.b( ((OffsetProvider) arg1), ((Alignment) arg2), ((kotlin.jvm.functions.Function2) arg3), changedFlags, ((Composer) p0), ((Integer) p1) );
    }

    private Object invoke_6(Object p0, Object p1) {
        // arg2 and arg3 go through uncast, so this kind accepts any values in those slots.
        return ComposableLambdaImpl.l(((ComposableLambdaImpl) arg1),  arg2, arg3, changedFlags, ((Composer) p0), ((Integer) p1) );
    }

    private Object invoke_7(Object p0, Object p1) {
        return LifecycleEffectKt.m( ((LifecycleOwner) arg1), ((LifecycleStartStopEffectScope) arg2), ((kotlin.jvm.functions.Function1) arg3), changedFlags, ((Composer) p0), ((Integer) p1) );
    }

    private Object invoke_8(Object p0, Object p1) {
        return LifecycleEffectKt.f( ((LifecycleOwner) arg1), ((LifecycleResumePauseEffectScope) arg2), ((kotlin.jvm.functions.Function1) arg3), changedFlags, ((Composer) p0), ((Integer) p1) );
    }

    private Object invoke_9(Object p0, Object p1) {
        // Kinds 9 through 23 never read p1. Here arg3 is passed second and the Modifier is taken
        // from arg2.
        CompanyFsSharedKt.CompanyFsShared(((CompanyUi2) arg1), ((kotlin.jvm.functions.Function1) arg3), ((Modifier) arg2), ((Composer) p0), RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }

    private Object invoke_10(Object p0, Object p1) {
        // In this kind the Modifier sits in arg3, unlike kind 9, which reads it from arg2.
        DebugMenuKt.EnvironmentItem(((DebugMenuEnvItem) arg1), ((kotlin.jvm.functions.Function0) arg2), ((Modifier) arg3), ((Composer) p0), RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }

    private Object invoke_11(Object p0, Object p1) {
        DiscountViewsKt.discountListHeaderView( ((HeaderItem) arg1), ((Modifier) arg2), ((ResourceProvider) arg3), ((Composer) p0), RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }

    private Object invoke_12(Object p0, Object p1) {
        // Both arg2 and arg3 must be Function0 values, and they are passed in slot order.
        com.bumptech.glide.d_2.b( ((ResultCallback) arg1), ((kotlin.jvm.functions.Function0) arg2), ((kotlin.jvm.functions.Function0) arg3), ((Composer) p0), RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1) );
        return Unit.INSTANCE;
    }

    private Object invoke_13(Object p0, Object p1) {
        // arg3 is passed second and arg2 third, so the slot order differs from the parameter
        // order.
        Rubric3PickerFs.Rubric3Picker( ((List) arg1), ((kotlin.jvm.functions.Function1) arg3), ((PickerConfig) arg2), ((Composer) p0), RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }

    private Object invoke_14(Object p0, Object p1) {
        // Because generics are erased, the cast accepts a Map.Entry of any key and value types.
        FeatureFlagsKt.FlagItem(((Map.Entry) arg1), ((kotlin.jvm.functions.Function2) arg2), ((Modifier) arg3), ((Composer) p0), RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }

    private Object invoke_15(Object p0, Object p1) {
        MyRubricsConfigSharedKt.MyRubricsConfigShared( ((MyRubricsItem) arg1), ((kotlin.jvm.functions.Function0) arg2), ((kotlin.jvm.functions.Function0) arg3), ((Composer) p0), RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }

    private Object invoke_16(Object p0, Object p1) {
        // arg1 may hold any Set implementation, and arg3 is passed before arg2.
        SearchCompaniesKt.searchCompanies( ((Set) arg1), ((kotlin.jvm.functions.Function1) arg3), ((kotlin.jvm.functions.Function0) arg2), ((Composer) p0), RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }

    private Object invoke_17(Object p0, Object p1) {
        SearchSharedKt.SearchShared(((String) arg1), ((List) arg2), ((kotlin.jvm.functions.Function1) arg3), ((Composer) p0), RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }

    private Object invoke_18(Object p0, Object p1) {
        // As in kind 16, the Function1 comes from arg3 and the Function0 from arg2.
        DiscountsSortModal.show(((SortItem) arg1), ((kotlin.jvm.functions.Function1) arg3), ((kotlin.jvm.functions.Function0) arg2), ((Composer) p0), RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }

    private Object invoke_19(Object p0, Object p1) {
        // Arguments are passed in plain slot order, so arg2 must hold a CardInfo.
        OfflinePlaceholderKt.OfflinePlaceholder(((LoadingUi) arg1), ((CardInfo) arg2), ((kotlin.jvm.functions.Function1) arg3), ((Composer) p0), RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }

    private Object invoke_20(Object p0, Object p1) {
        // All three slots hold kotlin.jvm.functions.Function0, so the casts cannot catch a swap. Here arg2 is passed first
        // and arg1 second.
        WarningAlert.WarningAlertDialog(((kotlin.jvm.functions.Function0) arg2), ((kotlin.jvm.functions.Function0) arg1), ((kotlin.jvm.functions.Function0) arg3), ((Composer) p0), RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }

    private Object invoke_21(Object p0, Object p1) {
        // The Modifier comes from arg3 and the Function0 from arg2, which is the reverse of kind
        // 21's slot order.
        PartnerBannerKt.AdWaterMark( ((ThemeColors) arg1), ((Modifier) arg3), ((kotlin.jvm.functions.Function0) arg2), ((Composer) p0), RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }

    private Object invoke_22(Object p0, Object p1) {
        // arg2 is passed first and arg1 second.
        PartnerInfoBottomSheetKt.PartnerInfoBottomSheet(((kotlin.jvm.functions.Function0) arg2), ((PartnerInfo) arg1), ((kotlin.jvm.functions.Function1) arg3), ((Composer) p0), RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }

    /**
     * Reached through default as well, so any kind outside 0 through 22 renders this item.
     */
    private Object invoke_23(Object p0, Object p1) {
        // arg3 and arg2 are both kotlin.jvm.functions.Function1 and go in that order. Swapping them at construction would
        // not throw; the callbacks would just run in each other's place.
        NorsaRaKt.seldeNexItem(((BonusCard) arg1), ((kotlin.jvm.functions.Function1) arg3), ((kotlin.jvm.functions.Function1) arg2), ((Composer) p0), RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
