package app.ui3;

import app.messaging.MessageUtils;

public final class ArrayFactory implements ki.a_2 {
    public final int type;
    public final Object target;

    public ArrayFactory(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // ki.a_2
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Type 0 returns an empty Object array sized to the flow array, one slot per flow.
                return new Object[((zi.h[]) this.target).length];
            default:
                // Any other type requires target to be a DeleteCompletedSection, or the cast
                // throws.
                DeleteCompletedSection deleteCompletedSection = (DeleteCompletedSection) ((FeedSectionAbstract) this.target);
                MessageUtils.launchInAppScope(new ItemsLoader(deleteCompletedSection, null));
                return vh.b0_2.a;
        }
    }
}
