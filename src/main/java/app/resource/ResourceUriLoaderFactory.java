/*
 * Serves two roles tied to one Resources object. As a transformer it wraps a resource holder
 * together with those resources. As a loader factory it builds a resource-ID loader whose inner
 * loader is chosen by kind.
 */
package app.resource;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

import options.LoadOptions;

import holder.ResourceHolder;

import loader.DefaultLoader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.ModelLoader;
import loader.ResourceIdLoader;

import wrapper.ResourcesHolder;

public final class ResourceUriLoaderFactory implements ResourceTransformer, LoaderFactory {
  public final Resources resources;
  public final int kind;

  public ResourceUriLoaderFactory(Resources resources, int i) {
    this.kind = i;
    this.resources = resources;
  }

  @Override
  public ResourceHolder transform(ResourceHolder resource, LoadOptions options) {
    // A null resource gives null rather than a wrapper holding nothing.
    if (resource == null) {
      return null;
    }
    return new ResourcesHolder(this.resources, resource);
  }

  @Override
  public ModelLoader buildModelLoader(LoaderRegistry multiFactory) {
    // Kinds 1, 2 and 3 ask the registry for a loader from Uri to AssetFileDescriptor,
    // ParcelFileDescriptor or InputStream respectively. Any other kind, such as 0, uses the shared
    // DefaultLoader instead.
    switch (this.kind) {
      case 1:
        // The registry must be able to build the requested Uri loader at this point, because the
        // result is passed straight into the ResourceIdLoader.
        ModelLoader loader = multiFactory.build(Uri.class, AssetFileDescriptor.class);
        Resources res = this.resources;
        return new ResourceIdLoader(res, loader);
      case 2:
        ModelLoader loader2 = multiFactory.build(Uri.class, ParcelFileDescriptor.class);
        Resources res2 = this.resources;
        return new ResourceIdLoader(res2, loader2);
      case 3:
        ModelLoader loader3 = multiFactory.build(Uri.class, InputStream.class);
        Resources res3 = this.resources;
        return new ResourceIdLoader(res3, loader3);
      default:
        Resources res4 = this.resources;
        DefaultLoader fallback = DefaultLoader.INSTANCE;
        return new ResourceIdLoader(res4, fallback);
    }
  }
}
