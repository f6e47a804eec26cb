/*
 * Contract for turning one resource holder into another, given load options.
 */
package app.resource;

import options.LoadOptions;

import holder.ResourceHolder;

public interface ResourceTransformer {
  ResourceHolder transform(ResourceHolder resource, LoadOptions options);
}
