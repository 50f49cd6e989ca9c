/*
 * Each get call builds a new SubcomponentBuilderT1 inner instance bound to the held AppComponent,
 * passing null.
 */
package app.di;

public class ComponentProviderT1 implements c6.a.a {

    public final AppComponent component;

    public ComponentProviderT1(AppComponent component) {
        this.component = component;
    }

    @Override public Object get() {
        return component.new SubcomponentBuilderT1(null);
    }
}
