package app.di;

public class ComponentProviderN2 implements javax.inject.Provider {

    public final AppComponent component;

    public ComponentProviderN2(AppComponent component) {
        this.component = component;
    }

    @Override public Object get() {
        // Each call builds a new subcomponent builder bound to the shared component.
        return component.new SubcomponentBuilderN2(null);
    }
}
