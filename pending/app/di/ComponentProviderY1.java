/*
 * Each get call builds a new SubcomponentBuilderY1 inner instance bound to the held AppComponent,
 * passing null.
 */
package app.di;

public class ComponentProviderY1 implements c6.a.a {

    public final AppComponent component;

    public ComponentProviderY1(AppComponent component) {
        this.component = component;
    }

    @Override public Object get() {
        return component.new SubcomponentBuilderY1(null);
    }
}
