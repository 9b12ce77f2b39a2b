/*
 * Contract for a source of modules that can also build a service from a Context. Creating the
 * service may fail with Koin's instance-creation or already-started exceptions.
 */
package app.apps;

import android.content.Context;

import java.util.List;

import org.koin.core.error.InstanceCreationException;
import org.koin.core.error.KoinApplicationAlreadyStartedException;

public interface ModuleLoader {
    List getModules();

    Object createService(Context context) throws InstanceCreationException,
            KoinApplicationAlreadyStartedException;
}
