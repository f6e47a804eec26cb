/*
 * No-argument factory whose `kind` selects what to produce. Some kinds create objects: a
 * `CardsViewModel`, `ValueProvider`s over different serializers, or a main-thread Handler. Kind 1
 * triggers a feed refresh and returns `Unit`. Others return the results of Compose, lifecycle and
 * saved-state library accessors unchanged. Each call creates or fetches a fresh result; nothing is
 * cached here.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.contextmenu.ContextMenuArea_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.compose.ui.text.SpanStyleKt;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.savedstate.internal.SavedStateRegistryImpl;

import ads.BannerDataSerializer;
import app.ui3.CardsViewModel;
import app.ui3.FeedUtilsKt;
import catalog.OrderSerializer;
import catalog.ProductSerializer;
import catalog.SectionSerializer;
import app.company.CompanySerializer;
import discount.DiscountInfoSerializer;
import kotlin.jvm.functions.Function0;
import serialization.TagSerializer;
import serialization.ValueProvider;
import serializers.ItemSerializer;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FactoryLambda implements Function0 {
  public final int kind;

  public FactoryLambda(int i) {
    this.kind = i;
  }

  @Override
  public final Object invoke() {
    // Every `ValueProvider` is built with 0 as its second argument, and only the serializer
    // differs between kinds.
    switch (this.kind) {
      case 0:
        return new CardsViewModel();
      case 1:
        // Reading this static field initialises `CardsViewModel`'s class if it is not already; the
        // value itself is not used before the refresh is launched with false.
        MutableStateFlow mutableStateFlow = CardsViewModel.nullableFlagState;
        FeedUtilsKt.launchRefresh(false);
        return Unit.INSTANCE;
      case 2:
        return new ValueProvider(ItemSerializer.INSTANCE, 0);
      case 3:
        return new ValueProvider(CompanySerializer.INSTANCE, 0);
      case 4:
        // Kinds 4 through 21 forward straight to library accessors and return their results
        // unchanged.
        return TransitionKt.d();
      case 5:
        return ReceiveContentConfigurationKt.a();
      case 6:
        return ContextMenuArea_androidKt.a();
      case 7:
        return TextContextMenuProviderKt.a();
      case 8:
        return TextContextMenuProviderKt.b();
      case 9:
        return PlatformSelectionBehaviors_androidKt.b();
      case 10:
        return SelectionContainerKt.b();
      case 11:
        return SelectionRegistrarKt.a();
      case 12:
        return TextSelectionColorsKt.a();
      case 13:
        return CompositionErrorContextKt.a();
      case 14:
        return InspectionTablesKt.a();
      case 15:
        return SpanStyleKt.a();
      case 16:
        return ComposeViewAdapter.b();
      case 17:
        return ComposeViewAdapter.c();
      case 18:
        return ComposeViewAdapter.e();
      case 19:
        return ViewModelLazy.a();
      case 20:
        return LocalLifecycleOwnerKt.a();
      case 21:
        return SavedStateRegistryImpl.b();
      case 22:
        return new ValueProvider(TagSerializer.INSTANCE, 0);
      case 23:
        return new ValueProvider(BannerDataSerializer.INSTANCE, 0);
      case 24:
        // A Handler on the main looper, so anything posted to it runs on the main thread.
        return new Handler(Looper.getMainLooper());
      case 25:
        return new ValueProvider(SectionSerializer.INSTANCE, 0);
      case 26:
        return new ValueProvider(ProductSerializer.INSTANCE, 0);
      // Kinds 26 and 27 produce the same kind of provider over `ProductSerializer`.
      case 27:
        return new ValueProvider(ProductSerializer.INSTANCE, 0);
      case 28:
        return new ValueProvider(OrderSerializer.INSTANCE, 0);
      // Kind 29 and any value outside 0..28, including negatives, produce the
      // `DiscountInfoSerializer` provider.
      default:
        return new ValueProvider(DiscountInfoSerializer.INSTANCE, 0);
    }
  }
}
