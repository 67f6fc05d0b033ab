/*
 * Routes Realm's storage operations for eight model classes to the matching proxy class for each.
 * MODEL_CLASSES and the schema-info map list the eight classes this mediator serves. Every
 * operation method picks a proxy by comparing the requested class for exact equality, one if-else
 * branch per model, and ends in the exception from getMissingProxyClassException. Methods that
 * receive an object first map a proxy instance back to its model class through getSuperclass;
 * methods that receive a Class use it directly. The only shared mutable state touched here is the
 * per-thread object context that newInstance fills and then clears around building a proxy.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotation registers this class as a Realm module. Each dispatch method repeats the same
 * eight-branch chain, so adding or removing a model means editing MODEL_CLASSES, the schema-info
 * map and every chain below together; a class left out of any one chain reaches that chain's
 * exception branch.
 */
@RealmModule
class IdeaModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of the eight model classes this mediator handles; getModelClasses returns this
     * same instance on every call, so callers share one object that cannot be modified.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 8 matches the number of classes added below, but HashSet resizes
        // on its load factor, so the number is only a sizing hint, not a limit.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(8);
        modelClasses.add(com.lanlera.data.model.Notification.DataCount.class);
        modelClasses.add(com.lanlera.data.model.Notification.Item.class);
        modelClasses.add(com.lanlera.data.model.Translation.class);
        modelClasses.add(com.lanlera.data.model.AppVersion.class);
        modelClasses.add(com.lanlera.Token.class);
        modelClasses.add(com.lanlera.data.model.Info.class);
        modelClasses.add(com.lanlera.data.model.User.class);
        modelClasses.add(com.lanlera.data.model.Addresses.class);
        // Wrapping in an unmodifiable view means any add or remove through MODEL_CLASSES throws.
        // The local modelClasses reference is not kept anywhere else after this line, so the
        // contents stay fixed once the static block finishes.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new HashMap on each call, pairing every model class with the expected schema
     * description from its proxy. Callers may change the returned map without affecting later
     * calls. Its keys are the same eight classes as MODEL_CLASSES, and the two must stay in step.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(8);
        infoMap.put(com.lanlera.data.model.Notification.DataCount.class, com_lanlera_data_model_Notification_DataCountRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lanlera.data.model.Notification.Item.class, com_lanlera_data_model_Notification_ItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lanlera.data.model.Translation.class, com_lanlera_data_model_TranslationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lanlera.data.model.AppVersion.class, com_lanlera_data_model_AppVersionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lanlera.Token.class, com_lanlera_TokenRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lanlera.data.model.Info.class, com_lanlera_data_model_InfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lanlera.data.model.User.class, com_lanlera_data_model_UserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lanlera.data.model.Addresses.class, com_lanlera_data_model_AddressesRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Returns the column metadata for one model by asking that model's proxy to read it from the
     * given schemaInfo. checkClass runs before any branch, so an unsupported class is rejected
     * before a proxy is consulted.
     */
    @SuppressWarnings("cast")
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        // The comparison uses equals on Class objects, so only the exact model class matches. A
        // subclass of User, for example, would not take the User branch and would fall through to
        // the exception.
        if (clazz.equals(com.lanlera.data.model.Notification.DataCount.class)) {
            return com_lanlera_data_model_Notification_DataCountRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lanlera.data.model.Notification.Item.class)) {
            return com_lanlera_data_model_Notification_ItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lanlera.data.model.Translation.class)) {
            return com_lanlera_data_model_TranslationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lanlera.data.model.AppVersion.class)) {
            return com_lanlera_data_model_AppVersionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lanlera.Token.class)) {
            return com_lanlera_TokenRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lanlera.data.model.Info.class)) {
            return com_lanlera_data_model_InfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lanlera.data.model.User.class)) {
            return com_lanlera_data_model_UserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lanlera.data.model.Addresses.class)) {
            return com_lanlera_data_model_AddressesRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps each model class to the plain name used for it in the schema. The two nested classes
     * lose their enclosing class: Notification.DataCount yields "DataCount" rather than
     * "Notification$DataCount". Every string returned here must therefore differ from the others,
     * or two models would share one name.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(com.lanlera.data.model.Notification.DataCount.class)) {
            return "DataCount";
        } else if (clazz.equals(com.lanlera.data.model.Notification.Item.class)) {
            return "Item";
        } else if (clazz.equals(com.lanlera.data.model.Translation.class)) {
            return "Translation";
        } else if (clazz.equals(com.lanlera.data.model.AppVersion.class)) {
            return "AppVersion";
        } else if (clazz.equals(com.lanlera.Token.class)) {
            return "Token";
        } else if (clazz.equals(com.lanlera.data.model.Info.class)) {
            return "Info";
        } else if (clazz.equals(com.lanlera.data.model.User.class)) {
            return "User";
        } else if (clazz.equals(com.lanlera.data.model.Addresses.class)) {
            return "Addresses";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates the proxy object for a row. The proxy constructors take no arguments, so the realm,
     * row, column info, default-value flag and excluded fields are handed over through the
     * per-thread object context instead of constructor parameters.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                                                Object baseRealm,
                                                Row row,
                                                ColumnInfo columnInfo,
                                                boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        // The context is fetched once and reused in the finally block, so the same object that was
        // filled is the one that gets cleared.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context must be filled before any proxy is constructed, because the constructor
            // call below has no other way to reach these values.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after the context is set; if it throws, the finally block still
            // clears the context.
            checkClass(clazz);

            if (clazz.equals(com.lanlera.data.model.Notification.DataCount.class)) {
                return clazz.cast(new com_lanlera_data_model_Notification_DataCountRealmProxy());
            } else if (clazz.equals(com.lanlera.data.model.Notification.Item.class)) {
                return clazz.cast(new com_lanlera_data_model_Notification_ItemRealmProxy());
            } else if (clazz.equals(com.lanlera.data.model.Translation.class)) {
                return clazz.cast(new com_lanlera_data_model_TranslationRealmProxy());
            } else if (clazz.equals(com.lanlera.data.model.AppVersion.class)) {
                return clazz.cast(new com_lanlera_data_model_AppVersionRealmProxy());
            } else if (clazz.equals(com.lanlera.Token.class)) {
                return clazz.cast(new com_lanlera_TokenRealmProxy());
            } else if (clazz.equals(com.lanlera.data.model.Info.class)) {
                return clazz.cast(new com_lanlera_data_model_InfoRealmProxy());
            } else if (clazz.equals(com.lanlera.data.model.User.class)) {
                return clazz.cast(new com_lanlera_data_model_UserRealmProxy());
            } else if (clazz.equals(com.lanlera.data.model.Addresses.class)) {
                return clazz.cast(new com_lanlera_data_model_AddressesRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally, whether creation succeeds or throws, keeps this object's realm
            // and row from lingering in the thread's context and being seen by the next object
            // built on the same thread.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set rather than a copy.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm, or updates a stored one when update is true, by delegating
     * to the model's proxy with the caller's cache. Unlike the Class-based methods, this one does
     * not call checkClass; an unsupported class is caught only by the final else branch.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update,
                                                 Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object is an instance of a proxy subclass, which newInstance shows by casting
        // a new proxy to the model class; getSuperclass turns it back into the model class. For a
        // plain object, its own class is used. Example: a managed User has class
        // com_lanlera_data_model_UserRealmProxy, whose superclass User selects the User branch. A
        // null obj fails here with a NullPointerException from getClass.
        @SuppressWarnings("unchecked")
        Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(com.lanlera.data.model.Notification.DataCount.class)) {
            return clazz.cast(com_lanlera_data_model_Notification_DataCountRealmProxy.copyOrUpdate(realm, (com.lanlera.data.model.Notification.DataCount) obj, update, cache));
        } else if (clazz.equals(com.lanlera.data.model.Notification.Item.class)) {
            return clazz.cast(com_lanlera_data_model_Notification_ItemRealmProxy.copyOrUpdate(realm, (com.lanlera.data.model.Notification.Item) obj, update, cache));
        } else if (clazz.equals(com.lanlera.data.model.Translation.class)) {
            return clazz.cast(com_lanlera_data_model_TranslationRealmProxy.copyOrUpdate(realm, (com.lanlera.data.model.Translation) obj, update, cache));
        } else if (clazz.equals(com.lanlera.data.model.AppVersion.class)) {
            return clazz.cast(com_lanlera_data_model_AppVersionRealmProxy.copyOrUpdate(realm, (com.lanlera.data.model.AppVersion) obj, update, cache));
        } else if (clazz.equals(com.lanlera.Token.class)) {
            return clazz.cast(com_lanlera_TokenRealmProxy.copyOrUpdate(realm, (com.lanlera.Token) obj, update, cache));
        } else if (clazz.equals(com.lanlera.data.model.Info.class)) {
            return clazz.cast(com_lanlera_data_model_InfoRealmProxy.copyOrUpdate(realm, (com.lanlera.data.model.Info) obj, update, cache));
        } else if (clazz.equals(com.lanlera.data.model.User.class)) {
            return clazz.cast(com_lanlera_data_model_UserRealmProxy.copyOrUpdate(realm, (com.lanlera.data.model.User) obj, update, cache));
        } else if (clazz.equals(com.lanlera.data.model.Addresses.class)) {
            return clazz.cast(com_lanlera_data_model_AddressesRealmProxy.copyOrUpdate(realm, (com.lanlera.data.model.Addresses) obj, update, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through its model's proxy. The cache map from the caller is passed to the
     * proxy unchanged, so repeated calls that share one map also share its entries.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        @SuppressWarnings("unchecked")
        Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The cast to the model type is safe only because the branch has already matched the class
        // exactly.
        if (clazz.equals(com.lanlera.data.model.Notification.DataCount.class)) {
            com_lanlera_data_model_Notification_DataCountRealmProxy.insert(realm, (com.lanlera.data.model.Notification.DataCount) object, cache);
        } else if (clazz.equals(com.lanlera.data.model.Notification.Item.class)) {
            com_lanlera_data_model_Notification_ItemRealmProxy.insert(realm, (com.lanlera.data.model.Notification.Item) object, cache);
        } else if (clazz.equals(com.lanlera.data.model.Translation.class)) {
            com_lanlera_data_model_TranslationRealmProxy.insert(realm, (com.lanlera.data.model.Translation) object, cache);
        } else if (clazz.equals(com.lanlera.data.model.AppVersion.class)) {
            com_lanlera_data_model_AppVersionRealmProxy.insert(realm, (com.lanlera.data.model.AppVersion) object, cache);
        } else if (clazz.equals(com.lanlera.Token.class)) {
            com_lanlera_TokenRealmProxy.insert(realm, (com.lanlera.Token) object, cache);
        } else if (clazz.equals(com.lanlera.data.model.Info.class)) {
            com_lanlera_data_model_InfoRealmProxy.insert(realm, (com.lanlera.data.model.Info) object, cache);
        } else if (clazz.equals(com.lanlera.data.model.User.class)) {
            com_lanlera_data_model_UserRealmProxy.insert(realm, (com.lanlera.data.model.User) object, cache);
        } else if (clazz.equals(com.lanlera.data.model.Addresses.class)) {
            com_lanlera_data_model_AddressesRealmProxy.insert(realm, (com.lanlera.data.model.Addresses) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection while choosing the proxy only once, from the first element. The
     * first element is inserted on its own, and the rest of the same iterator is then handed to
     * that proxy's bulk insert. An empty collection does nothing, and a single-element collection
     * skips the bulk step.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // One cache, sized to the collection, is shared by the single insert and the bulk insert,
        // so both steps write to the same map.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            RealmModel object = iterator.next();
            @SuppressWarnings("unchecked")
            Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Only the first element's class decides the route. The remaining elements are passed
            // to the same proxy without a class check here, so the collection is expected to hold
            // one model type.
            if (clazz.equals(com.lanlera.data.model.Notification.DataCount.class)) {
                com_lanlera_data_model_Notification_DataCountRealmProxy.insert(realm, (com.lanlera.data.model.Notification.DataCount) object, cache);
            } else if (clazz.equals(com.lanlera.data.model.Notification.Item.class)) {
                com_lanlera_data_model_Notification_ItemRealmProxy.insert(realm, (com.lanlera.data.model.Notification.Item) object, cache);
            } else if (clazz.equals(com.lanlera.data.model.Translation.class)) {
                com_lanlera_data_model_TranslationRealmProxy.insert(realm, (com.lanlera.data.model.Translation) object, cache);
            } else if (clazz.equals(com.lanlera.data.model.AppVersion.class)) {
                com_lanlera_data_model_AppVersionRealmProxy.insert(realm, (com.lanlera.data.model.AppVersion) object, cache);
            } else if (clazz.equals(com.lanlera.Token.class)) {
                com_lanlera_TokenRealmProxy.insert(realm, (com.lanlera.Token) object, cache);
            } else if (clazz.equals(com.lanlera.data.model.Info.class)) {
                com_lanlera_data_model_InfoRealmProxy.insert(realm, (com.lanlera.data.model.Info) object, cache);
            } else if (clazz.equals(com.lanlera.data.model.User.class)) {
                com_lanlera_data_model_UserRealmProxy.insert(realm, (com.lanlera.data.model.User) object, cache);
            } else if (clazz.equals(com.lanlera.data.model.Addresses.class)) {
                com_lanlera_data_model_AddressesRealmProxy.insert(realm, (com.lanlera.data.model.Addresses) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The iterator has already moved past the first element, so the bulk call receives
            // only the elements after it, and the first is not inserted twice.
            if (iterator.hasNext()) {
                if (clazz.equals(com.lanlera.data.model.Notification.DataCount.class)) {
                    com_lanlera_data_model_Notification_DataCountRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lanlera.data.model.Notification.Item.class)) {
                    com_lanlera_data_model_Notification_ItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lanlera.data.model.Translation.class)) {
                    com_lanlera_data_model_TranslationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lanlera.data.model.AppVersion.class)) {
                    com_lanlera_data_model_AppVersionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lanlera.Token.class)) {
                    com_lanlera_TokenRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lanlera.data.model.Info.class)) {
                    com_lanlera_data_model_InfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lanlera.data.model.User.class)) {
                    com_lanlera_data_model_UserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lanlera.data.model.Addresses.class)) {
                    com_lanlera_data_model_AddressesRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same class resolution and dispatch as single-object insert, but each proxy's insertOrUpdate
     * is called instead of insert.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        @SuppressWarnings("unchecked")
        Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(com.lanlera.data.model.Notification.DataCount.class)) {
            com_lanlera_data_model_Notification_DataCountRealmProxy.insertOrUpdate(realm, (com.lanlera.data.model.Notification.DataCount) object, cache);
        } else if (clazz.equals(com.lanlera.data.model.Notification.Item.class)) {
            com_lanlera_data_model_Notification_ItemRealmProxy.insertOrUpdate(realm, (com.lanlera.data.model.Notification.Item) object, cache);
        } else if (clazz.equals(com.lanlera.data.model.Translation.class)) {
            com_lanlera_data_model_TranslationRealmProxy.insertOrUpdate(realm, (com.lanlera.data.model.Translation) object, cache);
        } else if (clazz.equals(com.lanlera.data.model.AppVersion.class)) {
            com_lanlera_data_model_AppVersionRealmProxy.insertOrUpdate(realm, (com.lanlera.data.model.AppVersion) object, cache);
        } else if (clazz.equals(com.lanlera.Token.class)) {
            com_lanlera_TokenRealmProxy.insertOrUpdate(realm, (com.lanlera.Token) object, cache);
        } else if (clazz.equals(com.lanlera.data.model.Info.class)) {
            com_lanlera_data_model_InfoRealmProxy.insertOrUpdate(realm, (com.lanlera.data.model.Info) object, cache);
        } else if (clazz.equals(com.lanlera.data.model.User.class)) {
            com_lanlera_data_model_UserRealmProxy.insertOrUpdate(realm, (com.lanlera.data.model.User) object, cache);
        } else if (clazz.equals(com.lanlera.data.model.Addresses.class)) {
            com_lanlera_data_model_AddressesRealmProxy.insertOrUpdate(realm, (com.lanlera.data.model.Addresses) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate, using the same first-element routing as the collection
     * insert. For example, with three Translation objects, the first goes through the
     * single-object call and the iterator, now holding the other two, goes to the Translation
     * proxy's bulk call.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // A single cache map is used for both the first element and the rest of the iterator.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            RealmModel object = iterator.next();
            @SuppressWarnings("unchecked")
            Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(com.lanlera.data.model.Notification.DataCount.class)) {
                com_lanlera_data_model_Notification_DataCountRealmProxy.insertOrUpdate(realm, (com.lanlera.data.model.Notification.DataCount) object, cache);
            } else if (clazz.equals(com.lanlera.data.model.Notification.Item.class)) {
                com_lanlera_data_model_Notification_ItemRealmProxy.insertOrUpdate(realm, (com.lanlera.data.model.Notification.Item) object, cache);
            } else if (clazz.equals(com.lanlera.data.model.Translation.class)) {
                com_lanlera_data_model_TranslationRealmProxy.insertOrUpdate(realm, (com.lanlera.data.model.Translation) object, cache);
            } else if (clazz.equals(com.lanlera.data.model.AppVersion.class)) {
                com_lanlera_data_model_AppVersionRealmProxy.insertOrUpdate(realm, (com.lanlera.data.model.AppVersion) object, cache);
            } else if (clazz.equals(com.lanlera.Token.class)) {
                com_lanlera_TokenRealmProxy.insertOrUpdate(realm, (com.lanlera.Token) object, cache);
            } else if (clazz.equals(com.lanlera.data.model.Info.class)) {
                com_lanlera_data_model_InfoRealmProxy.insertOrUpdate(realm, (com.lanlera.data.model.Info) object, cache);
            } else if (clazz.equals(com.lanlera.data.model.User.class)) {
                com_lanlera_data_model_UserRealmProxy.insertOrUpdate(realm, (com.lanlera.data.model.User) object, cache);
            } else if (clazz.equals(com.lanlera.data.model.Addresses.class)) {
                com_lanlera_data_model_AddressesRealmProxy.insertOrUpdate(realm, (com.lanlera.data.model.Addresses) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped when the collection held exactly one element; the iterator has already
            // consumed the first element, so only the remaining ones are passed on.
            if (iterator.hasNext()) {
                if (clazz.equals(com.lanlera.data.model.Notification.DataCount.class)) {
                    com_lanlera_data_model_Notification_DataCountRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lanlera.data.model.Notification.Item.class)) {
                    com_lanlera_data_model_Notification_ItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lanlera.data.model.Translation.class)) {
                    com_lanlera_data_model_TranslationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lanlera.data.model.AppVersion.class)) {
                    com_lanlera_data_model_AppVersionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lanlera.Token.class)) {
                    com_lanlera_TokenRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lanlera.data.model.Info.class)) {
                    com_lanlera_data_model_InfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lanlera.data.model.User.class)) {
                    com_lanlera_data_model_UserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lanlera.data.model.Addresses.class)) {
                    com_lanlera_data_model_AddressesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates an object, or updates a stored one when update is true, from a JSONObject, using the
     * proxy of the requested class. checkClass rejects unsupported classes before the JSON is
     * handed on, and any JSONException from the proxy passes straight to the caller.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm,
                                                                  JSONObject json, boolean update)
            throws JSONException {
        checkClass(clazz);

        if (clazz.equals(com.lanlera.data.model.Notification.DataCount.class)) {
            return clazz.cast(com_lanlera_data_model_Notification_DataCountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanlera.data.model.Notification.Item.class)) {
            return clazz.cast(com_lanlera_data_model_Notification_ItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanlera.data.model.Translation.class)) {
            return clazz.cast(com_lanlera_data_model_TranslationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanlera.data.model.AppVersion.class)) {
            return clazz.cast(com_lanlera_data_model_AppVersionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanlera.Token.class)) {
            return clazz.cast(com_lanlera_TokenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanlera.data.model.Info.class)) {
            return clazz.cast(com_lanlera_data_model_InfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanlera.data.model.User.class)) {
            return clazz.cast(com_lanlera_data_model_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanlera.data.model.Addresses.class)) {
            return clazz.cast(com_lanlera_data_model_AddressesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of the requested class from a streaming JsonReader through that class's
     * proxy. The proxy reads from the caller's reader, so the reader's position afterwards depends
     * on that call. An IOException from reading passes to the caller unchanged.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm,
                                                          JsonReader reader)
            throws IOException {
        checkClass(clazz);

        if (clazz.equals(com.lanlera.data.model.Notification.DataCount.class)) {
            return clazz.cast(com_lanlera_data_model_Notification_DataCountRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanlera.data.model.Notification.Item.class)) {
            return clazz.cast(com_lanlera_data_model_Notification_ItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanlera.data.model.Translation.class)) {
            return clazz.cast(com_lanlera_data_model_TranslationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanlera.data.model.AppVersion.class)) {
            return clazz.cast(com_lanlera_data_model_AppVersionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanlera.Token.class)) {
            return clazz.cast(com_lanlera_TokenRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanlera.data.model.Info.class)) {
            return clazz.cast(com_lanlera_data_model_InfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanlera.data.model.User.class)) {
            return clazz.cast(com_lanlera_data_model_UserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanlera.data.model.Addresses.class)) {
            return clazz.cast(com_lanlera_data_model_AddressesRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Copies a stored object into a standalone instance through its proxy. The caller's maxDepth
     * and cache are forwarded, and the literal 0 is passed ahead of maxDepth on every top-level
     * call.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject,
                                                       int maxDepth,
                                                       Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Unlike the other object-based methods, there is no instanceof check: the superclass is
        // always used. This expects realmObject to be a proxy instance; for a plain model object
        // the chain below matches only if its superclass happens to be one of the eight model
        // classes, and otherwise the exception is thrown.
        @SuppressWarnings("unchecked")
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The cache is handed to the proxy as given, so an object reached more than once during
        // one copy can be looked up in the same map.
        if (clazz.equals(com.lanlera.data.model.Notification.DataCount.class)) {
            return clazz.cast(com_lanlera_data_model_Notification_DataCountRealmProxy.createDetachedCopy((com.lanlera.data.model.Notification.DataCount)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanlera.data.model.Notification.Item.class)) {
            return clazz.cast(com_lanlera_data_model_Notification_ItemRealmProxy.createDetachedCopy((com.lanlera.data.model.Notification.Item)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanlera.data.model.Translation.class)) {
            return clazz.cast(com_lanlera_data_model_TranslationRealmProxy.createDetachedCopy((com.lanlera.data.model.Translation)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanlera.data.model.AppVersion.class)) {
            return clazz.cast(com_lanlera_data_model_AppVersionRealmProxy.createDetachedCopy((com.lanlera.data.model.AppVersion)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanlera.Token.class)) {
            return clazz.cast(com_lanlera_TokenRealmProxy.createDetachedCopy((com.lanlera.Token)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanlera.data.model.Info.class)) {
            return clazz.cast(com_lanlera_data_model_InfoRealmProxy.createDetachedCopy((com.lanlera.data.model.Info)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanlera.data.model.User.class)) {
            return clazz.cast(com_lanlera_data_model_UserRealmProxy.createDetachedCopy((com.lanlera.data.model.User)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanlera.data.model.Addresses.class)) {
            return clazz.cast(com_lanlera_data_model_AddressesRealmProxy.createDetachedCopy((com.lanlera.data.model.Addresses)realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always returns true; nothing else in this class reads or changes this answer.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
