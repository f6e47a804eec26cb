package common;

/**
 * The coroutine bodies' first step (ListCollectorCoroutine, ToggleEffectCoroutine): a failed
 * result handed to a resumed coroutine is thrown there.
 */
public final class Helpers {
    private Helpers() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
