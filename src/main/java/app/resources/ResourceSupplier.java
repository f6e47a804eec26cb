/*
 * Builds one compose DrawableResource or StringResource from the int selector stored at
 * construction, serving as a Kotlin Lazy initializer for ImageResources and PrivacyStrings. invoke
 * maps 0 to 26 to drawables and 27, 28 and every other value to strings. Each call allocates a new
 * resource, so keeping a single instance per resource depends on the Lazy that wraps the supplier.
 */
package app.resources;

import kotlin.jvm.functions.Function0;

import res.ResourceItems;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;

/**
 * Creates the drawable or string resource selected by {@code count}.
 */
public final class ResourceSupplier implements Function0 {

    /**
     * Selector for invoke, fixed at construction; the same number selects something different in
     * LazyResourceFactory or ListingIconSupplier.
     */
    public final int count;

    public ResourceSupplier(int p_count)
    {
        super();
        count = p_count;
    }

    /**
     * Returns Object because Function0 is used raw, so a Lazy<DrawableResource> field must be
     * given a drawable selector; for example 27 there would yield a StringResource and a getter's
     * DrawableResource cast would throw ClassCastException.
     */
    @Override
    public final Object invoke() {
        switch(count) {
            case 0:
                // Every drawable case pairs a drawable: key with its file path under the drawable
                // folder and passes -1L for both numeric arguments, unlike the string cases.
                return new DrawableResource("drawable:sf_magnifyingglass_medium_regular", ResourceItems.of("composeResources/kmm.shared.generated.resources/drawable/sf_magnifyingglass_medium_regular.xml", -1L, -1L));
            case 1:
                return new DrawableResource("drawable:sf_minus_medium_light", ResourceItems.of("composeResources/kmm.shared.generated.resources/drawable/sf_minus_medium_light.xml", -1L, -1L));
            case 2:
                return new DrawableResource("drawable:sf_minus_square_fill_medium_medium", ResourceItems.of("composeResources/kmm.shared.generated.resources/drawable/sf_minus_square_fill_medium_medium.xml", -1L, -1L));
            case 3:
                // Selector 3 backs ImageResources.arrowBack; the cases are in neither field nor
                // alphabetical order, so find a resource here by its key string rather than by
                // position.
                return new DrawableResource("drawable:arrow_back", ResourceItems.of("composeResources/kmm.shared.generated.resources/drawable/arrow_back.xml", -1L, -1L));
            case 4:
                return new DrawableResource("drawable:sf_pencil_circle_medium_regular", ResourceItems.of("composeResources/kmm.shared.generated.resources/drawable/sf_pencil_circle_medium_regular.xml", -1L, -1L));
            case 5:
                return new DrawableResource("drawable:sf_plus_medium_light", ResourceItems.of("composeResources/kmm.shared.generated.resources/drawable/sf_plus_medium_light.xml", -1L, -1L));
            case 6:
                return new DrawableResource("drawable:sf_smallcircle_filled_circle_medium_bold", ResourceItems.of("composeResources/kmm.shared.generated.resources/drawable/sf_smallcircle_filled_circle_medium_bold.xml", -1L, -1L));
            case 7:
                return new DrawableResource("drawable:arrow_left", ResourceItems.of("composeResources/kmm.shared.generated.resources/drawable/arrow_left.xml", -1L, -1L));
            case 8:
                return new DrawableResource("drawable:sf_square_medium_regular", ResourceItems.of("composeResources/kmm.shared.generated.resources/drawable/sf_square_medium_regular.xml", -1L, -1L));
            case 9:
                return new DrawableResource("drawable:sf_trash_medium_regular", ResourceItems.of("composeResources/kmm.shared.generated.resources/drawable/sf_trash_medium_regular.xml", -1L, -1L));
            case 10:
                return new DrawableResource("drawable:sf_xmark_circle_fill_medium_medium", ResourceItems.of("composeResources/kmm.shared.generated.resources/drawable/sf_xmark_circle_fill_medium_medium.xml", -1L, -1L));
            case 11:
                return new DrawableResource("drawable:vertical_dots", ResourceItems.of("composeResources/kmm.shared.generated.resources/drawable/vertical_dots.xml", -1L, -1L));
            case 12:
                // Selectors 12, 15 and 21 are reached from ImageResources only through Lazy
                // wrappers that it creates and discards.
                return new DrawableResource("drawable:arrow_up", ResourceItems.of("composeResources/kmm.shared.generated.resources/drawable/arrow_up.xml", -1L, -1L));
            case 13:
                return new DrawableResource("drawable:arrow_up_circle_thin", ResourceItems.of("composeResources/kmm.shared.generated.resources/drawable/arrow_up_circle_thin.xml", -1L, -1L));
            case 14:
                // Most entries point to .xml vector files, but cases 14, 18 and 21 load .webp
                // files and cases 16 and 20 load .png files.
                return new DrawableResource("drawable:ic_launcher_shared", ResourceItems.of("composeResources/kmm.shared.generated.resources/drawable/ic_launcher_shared.webp", -1L, -1L));
            case 15:
                return new DrawableResource("drawable:arrow_up_in_in_circle", ResourceItems.of("composeResources/kmm.shared.generated.resources/drawable/arrow_up_in_in_circle.xml", -1L, -1L));
            case 16:
                return new DrawableResource("drawable:banner_960x360_placeholder", ResourceItems.of("composeResources/kmm.shared.generated.resources/drawable/banner_960x360_placeholder.png", -1L, -1L));
            case 17:
                return new DrawableResource("drawable:baseline_arrow_back_24", ResourceItems.of("composeResources/kmm.shared.generated.resources/drawable/baseline_arrow_back_24.xml", -1L, -1L));
            case 18:
                return new DrawableResource("drawable:card_transparent", ResourceItems.of("composeResources/kmm.shared.generated.resources/drawable/card_transparent.webp", -1L, -1L));
            case 19:
                return new DrawableResource("drawable:close_cross", ResourceItems.of("composeResources/kmm.shared.generated.resources/drawable/close_cross.xml", -1L, -1L));
            case 20:
                return new DrawableResource("drawable:ic_search_white_24dp", ResourceItems.of("composeResources/kmm.shared.generated.resources/drawable/ic_search_white_24dp.png", -1L, -1L));
            case 21:
                return new DrawableResource("drawable:image_loading_placeholder", ResourceItems.of("composeResources/kmm.shared.generated.resources/drawable/image_loading_placeholder.webp", -1L, -1L));
            case 22:
                return new DrawableResource("drawable:sf_arrow_up_arrow_down_circle_medium_regular", ResourceItems.of("composeResources/kmm.shared.generated.resources/drawable/sf_arrow_up_arrow_down_circle_medium_regular.xml", -1L, -1L));
            case 23:
                return new DrawableResource("drawable:sf_arrowshape_turn_up_backward_fill_medium_regular", ResourceItems.of("composeResources/kmm.shared.generated.resources/drawable/sf_arrowshape_turn_up_backward_fill_medium_regular.xml", -1L, -1L));
            case 24:
                return new DrawableResource("drawable:sf_bell_fill_medium_regular", ResourceItems.of("composeResources/kmm.shared.generated.resources/drawable/sf_bell_fill_medium_regular.xml", -1L, -1L));
            case 25:
                return new DrawableResource("drawable:sf_bell_slash_medium_bold", ResourceItems.of("composeResources/kmm.shared.generated.resources/drawable/sf_bell_slash_medium_bold.xml", -1L, -1L));
            case 26:
                return new DrawableResource("drawable:sf_bell_slash_medium_regular", ResourceItems.of("composeResources/kmm.shared.generated.resources/drawable/sf_bell_slash_medium_regular.xml", -1L, -1L));
            case 27:
                // String cases read the shared strings.commonMain.cvr file and pass the key twice,
                // once prefixed with string: and once bare.
                return new StringResource("string:privacy_confirm", "privacy_confirm", ResourceItems.of("composeResources/kmm.shared.generated.resources/values/strings.commonMain.cvr", 10L, 55L));
            case 28:
                return new StringResource("string:privacy_policy_url", "privacy_policy_url", ResourceItems.of("composeResources/kmm.shared.generated.resources/values/strings.commonMain.cvr", 66L, 182L));
            // The default catches 29, which PrivacyStrings uses for privacyText1, and also any
            // negative or larger selector, so such values return privacy_text_1 rather than
            // throwing, unlike LazyResourceFactory's default.
            default:
                return new StringResource("string:privacy_text_1", "privacy_text_1", ResourceItems.of("composeResources/kmm.shared.generated.resources/values/strings.commonMain.cvr", 249L, 262L));
        }
    }
}
