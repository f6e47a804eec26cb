/*
 * Wraps a no-argument function and runs it on invoke. Type 18 returns its result as a List,
 * falling back to an empty list on SSLPeerUnverifiedException. Every other type discards the
 * result and returns Unit.
 */
package ui;


import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class BannerClickAction implements Function0 {

    public final Function0 action;

    public final int type;

    public BannerClickAction(Function0 action, int type) {
        this.type = type;
        this.action = action;
    }

    @Override
    public Object invoke() {
        switch (this.type) {
            case 18: {
                Function0 clickAction = this.action;
                List list;
                try {
                    // lets the checked exception below be caught, as the call may throw it undeclared
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // A result that is not a List throws ClassCastException here, and exceptions
                    // other than SSLPeerUnverifiedException pass through.
                    list = (List) clickAction.invoke();
                } catch (SSLPeerUnverifiedException e) {
                    list = kotlin.collections.CollectionsKt.emptyList();
                }
                return list;
            }
            default: {
                Function0 clickAction = this.action;
                clickAction.invoke();
                return Unit.INSTANCE;
            }
        }
    }

}
