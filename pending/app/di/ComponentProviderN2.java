/*
 * Each get call builds a new SubcomponentBuilderN2 inner instance bound to the held AppComponent,
 * passing null.
 */
package app.di;

public class ComponentProviderN2 implements c6.a.a {

    public final AppComponent component;

    public ComponentProviderN2(AppComponent component) {
        this.component = component;
    }

    @Override public Object get() {
        return component.new SubcomponentBuilderN2(null);
    }
}
