/*
 * Immutable record tying a data class and a resource class to the transformer between them.
 */
package app.resource;

public final class LoaderRegistration {
  public final Class dataClass;
  public final ResourceTransformer factory;
  public final Class resourceClass;

  /**
   * cls becomes dataClass and cls2 becomes resourceClass.
   */
  public LoaderRegistration(Class cls, Class cls2, ResourceTransformer transformer) {
    this.dataClass = cls;
    this.resourceClass = cls2;
    this.factory = transformer;
  }
}
