/*
 * No-argument callback whose `kind` selects a write to one shared `MutableState`. It can set true,
 * set false, clear to null, flip the current Boolean, or reset to an empty text field value. Kind
 * 2 also launches a feed refresh after setting true. Every branch returns `Unit`.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;

import app.ui3.CardsViewModel;
import app.ui3.FeedUtilsKt;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateSetter implements Function0 {
  public final int kind;
  public final MutableState state;

  public StateSetter(int i, MutableState mutableState) {
    this.kind = i;
    this.state = mutableState;
  }

  @Override
  public final Object invoke() {
    int i = this.kind;
    Unit unit = Unit.INSTANCE;
    MutableState mutableState = this.state;
    // Kinds 0, 2, 8, 10, 15, 17 and 23 set true. Kinds 4 and 5 set null, 12, 13 and 16 flip, and
    // 19 resets the text value. All other kinds set false.
    switch (i) {
      case 0:
        mutableState.setValue(Boolean.TRUE);
        return unit;
      case 1:
        mutableState.setValue(Boolean.FALSE);
        return unit;
      case 2:
        mutableState.setValue(Boolean.TRUE);
        // Runs after the state is set to true, so the state change is already written when the
        // refresh is started with false; the flow read here is not otherwise used.
        MutableStateFlow mutableStateFlow = CardsViewModel.Companion.getNullableFlagState();
        FeedUtilsKt.launchRefresh(false);
        return unit;
      case 3:
        mutableState.setValue(Boolean.FALSE);
        return unit;
      case 4:
        // Stores null, so this state must accept a null value.
        mutableState.setValue(null);
        return unit;
      case 5:
        mutableState.setValue(null);
        return unit;
      case 6:
        mutableState.setValue(Boolean.FALSE);
        return unit;
      case 7:
        mutableState.setValue(Boolean.FALSE);
        return unit;
      case 8:
        mutableState.setValue(Boolean.TRUE);
        return unit;
      case 9:
        mutableState.setValue(Boolean.FALSE);
        return unit;
      case 10:
        mutableState.setValue(Boolean.TRUE);
        return unit;
      case 11:
        mutableState.setValue(Boolean.FALSE);
        return unit;
      case 12:
        // Flips the current value, true to false or false to true. The state must already hold a
        // non-null Boolean, or the cast or unboxing fails.
        mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
        return unit;
      case 13:
        mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
        return unit;
      case 14:
        mutableState.setValue(Boolean.FALSE);
        return unit;
      case 15:
        mutableState.setValue(Boolean.TRUE);
        return unit;
      case 16:
        mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
        return unit;
      case 17:
        mutableState.setValue(Boolean.TRUE);
        return unit;
      case 18:
        mutableState.setValue(Boolean.FALSE);
        return unit;
      case 19:
        // Replaces the state with the value from `ComposeValues.emptyTextFieldValue()`, so this
        // kind expects a text-field state rather than a Boolean one.
        mutableState.setValue(ComposeValues.emptyTextFieldValue());
        return unit;
      case 20:
        mutableState.setValue(Boolean.FALSE);
        return unit;
      case 21:
        mutableState.setValue(Boolean.FALSE);
        return unit;
      case 22:
        mutableState.setValue(Boolean.FALSE);
        return unit;
      case 23:
        mutableState.setValue(Boolean.TRUE);
        return unit;
      case 24:
        mutableState.setValue(Boolean.FALSE);
        return unit;
      case 25:
        mutableState.setValue(Boolean.FALSE);
        return unit;
      case 26:
        mutableState.setValue(Boolean.FALSE);
        return unit;
      case 27:
        mutableState.setValue(Boolean.FALSE);
        return unit;
      // Kind 28 and any value outside 0..27, including negatives, also set false.
      default:
        mutableState.setValue(Boolean.FALSE);
        return unit;
    }
  }
}
