package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/** Turns a registrar's components into the list that gets registered. */
public interface RegistrarProcessor {
    List processComponents(ComponentRegistrar registrar);
}
