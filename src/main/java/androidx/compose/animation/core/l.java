/*
 * Wraps twenty-seven composable calls in one two-argument function object, picked by an integer
 * kind fixed at construction. Each instance holds up to two captured arguments and an int of
 * flags. When invoked with a Composer and an Integer, invoke casts the captured objects back to
 * the callee's parameter types and makes that call again. Kinds 0 to 9 pass the flags unchanged
 * along with the incoming Integer and return the callee's result. Kind 10 and above drop the
 * Integer, adjust the flags and return Unit. Any kind above 25 falls into the default branch.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.compose.ui.tooling.CompositionDataRecord;
import androidx.compose.ui.tooling.InspectableKt;

import app.screens.SearchFsKt;

import java.util.List;

import app.search.SearchCompaniesKt;
import app.search.SuggestionKt;

import app.discount.BasketButtonUi;
import app.discount.MyRubricsItem;

import ui.AdDisableView;
import ui.BasketButton;
import ui.IosTrackingView;
import ui.WarningAlert;

import app.ui3.BasketDiscountModel;
import app.ui3.CompanyItem;
import app.ui3.CustomsBasket;
import app.ui3.EmptyEvent;
import app.ui3.EmptyUiEvent;

import kotlin.Unit;

import app.basket.ui.BasketCustomFormItemKt;
import app.basket.ui.BasketCustomHeaderItemKt;
import app.basket.ui.BasketDiscountItem;
import app.basket.ui.BasketShareKt;
import app.basket.ui.BasketSharedKt;

import norsara.CardsAddDialog;
import norsara.StatePair;

import app.seldenex.SeldeNexDetailsKt;
import app.report.ShowCardData;

import suggestions.SuggestionApiItem;
import suggestions.SuggestionCompanyItem;
import suggestions.SuggestionHistoryItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/**
 * Fields are set only in the constructors and never change, so one instance always repeats the
 * same call with the same captured arguments.
 */
public final class l implements Function2 {
    /**
     * Selects the switch branch in invoke; the second constructor pins it to 7, the first takes it
     * from the caller.
     */
    public final int kind;
    /**
     * First captured argument; its runtime type must match the cast used by the chosen kind, or
     * invoke throws ClassCastException. For kind 7 it holds an Object array.
     */
    public final Object field;
    /**
     * Second captured argument, cast per kind like field; for kind 7 it is the
     * ComposableLambdaNImpl.
     */
    public final Object field2;
    /**
     * Captured int handed back to the callee: passed as is for kinds 0 to 9, or with its lowest
     * bit set and run through updateChangedFlags for kinds 10 and above.
     */
    public final int flags;

    /**
     * Parameter order is (field, field2, flags, kind) with kind last, so a caller that swaps the
     * two ints selects a different branch.
     */
    public l(Object field, Object field2, int flags, int kind) {
        this.kind = kind;
        this.field = field;
        this.field2 = field2;
        this.flags = flags;
    }

    /**
     * Dedicated constructor for kind 7, taking the array first and the ComposableLambdaNImpl last,
     * matching the argument order of the call made in case 7.
     */
    public l(Object[] field, int flags, ComposableLambdaNImpl field2) {
        this.kind = 7;
        this.field = field;
        this.flags = flags;
        this.field2 = field2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The kind selects which captured composable call is restarted.
        switch (this.kind) {
            // Kinds 0 to 9 unbox obj2 as an Integer and pass it after the flags, so a null second
            // argument throws NullPointerException; the callee's return value is returned
            // unchanged.
            case 0:
                return Transition.b((Transition) this.field, this.field2, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return CanvasKt.b((Modifier) this.field, (Function1) this.field2, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ContextMenuScope.a((ContextMenuScope) this.field, (ContextMenuColors) this.field2, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return CompositionLocalKt.a((ProvidedValue) this.field, (Function2) this.field2, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return CompositionLocalKt.c((ProvidedValue[]) this.field, (Function2) this.field2, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return CompositionLocalKt.b((CompositionLocalContext) this.field, (Function2) this.field2, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return ComposableLambdaImpl.o((ComposableLambdaImpl) this.field, this.field2, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                // Only branch whose callee takes flags before the second captured value, mirroring
                // the kind 7 constructor.
                return ComposableLambdaNImpl.a((Object[]) this.field, this.flags, (ComposableLambdaNImpl) this.field2, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return ComposeViewAdapter.d((ComposeViewAdapter) this.field, (Function2) this.field2, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return InspectableKt.b((CompositionDataRecord) this.field, (Function2) this.field2, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                // From here on obj2 is ignored. flags | 1 sets bit 0, e.g. captured flags 6 become
                // 7 before updateChangedFlags transforms them, and the call's result is replaced
                // by Unit.INSTANCE.
                com.bumptech.glide.c.a((MyRubricsItem) this.field, (Function0) this.field2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 11:
                SearchFsKt.SearchFs((String) this.field, (List) this.field2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 12:
                SearchCompaniesKt.CompanyListItem((CompanyItem) this.field, (Function0) this.field2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 13:
                SuggestionKt.SuggestionsHistoryList((SuggestionHistoryItem) this.field, (Function0) this.field2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 14:
                SuggestionKt.ProductApiList((SuggestionApiItem) this.field, (Function0) this.field2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 15:
                SuggestionKt.CompaniesApiList((SuggestionCompanyItem) this.field, (Function0) this.field2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 16:
                AdDisableView.AdDisableView((Modifier) this.field, (Function2) this.field2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 17:
                BasketButton.BasketButton((Modifier) this.field, (BasketButtonUi) this.field2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 18:
                IosTrackingView.DrawIosTrackingView((EmptyEvent) this.field, (Function0) this.field2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 19:
                WarningAlert.WarningAlert((Function0) this.field, (Function0) this.field2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 20:
                BasketCustomFormItemKt.CustomFormItem((Function1) this.field, (EmptyUiEvent) this.field2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 21:
                BasketCustomHeaderItemKt.CustomHeader((CustomsBasket) this.field, (Function0) this.field2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 22:
                BasketDiscountItem.DiscountItem((BasketDiscountModel) this.field, (Function1) this.field2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 23:
                BasketShareKt.BasketSharePreview((Function0) this.field, (Function1) this.field2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 24:
                BasketSharedKt.CustomForm((MutableState) this.field, (MutableState) this.field2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 25:
                CardsAddDialog.AddCardItem((StatePair) this.field, (Function1) this.field2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Reached for kind 26 and for any other unlisted value, including negatives, so an
            // out-of-range kind runs this call instead of failing.
            default:
                SeldeNexDetailsKt.SeldeNexDetails((ShowCardData) this.field, (Function0) this.field2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
