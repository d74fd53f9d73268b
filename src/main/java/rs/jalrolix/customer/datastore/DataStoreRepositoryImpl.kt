/*
 * Implements the session store on a Preferences DataStore. Each typed put or get turns the key
 * string into a typed preferences key and goes through one generic helper. Writes run as an edit
 * of the shared settings file, and reads take the first snapshot of its data flow.
 */
package rs.jalrolix.customer.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first

/**
 * Every instance shares the one preferences file, as DataStore allows a single instance per file.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

class DataStoreRepositoryImpl(private val context: Context) : DataStoreRepository {

    override suspend fun putString(key: String, value: String) = put(stringPreferencesKey(key), value)

    override suspend fun putBoolean(key: String, value: Boolean) = put(booleanPreferencesKey(key), value)

    override suspend fun putInt(key: String, value: Int) = put(intPreferencesKey(key), value)

    override suspend fun getString(key: String): String? = get(stringPreferencesKey(key))

    override suspend fun getBoolean(key: String): Boolean? = get(booleanPreferencesKey(key))

    override suspend fun getInt(key: String): Int? = get(intPreferencesKey(key))

    private suspend fun <T> put(key: Preferences.Key<T>, value: T) {
        // edit suspends until the change is written, so a later get in the same coroutine sees the
        // new value.
        context.dataStore.edit { it[key] = value }
    }

    // first() takes the current snapshot and stops collecting; a key absent from it reads as null.
    private suspend fun <T> get(key: Preferences.Key<T>): T? = context.dataStore.data.first()[key]
}
