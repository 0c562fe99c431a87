package com.obvator.mall.base.mvp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;

/**
 * Hands out one Retrofit service and one repository per class, each made on first use.
 */
public class RepositoryManager {

    private final Retrofit retrofit;
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> repositories = new ConcurrentHashMap<>();

    public RepositoryManager(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T obtainRetrofitService(Class<T> service) {
        return service.cast(services.computeIfAbsent(service, retrofit::create));
    }

    /**
     * Repositories are built through their (RepositoryManager) constructor.
     */
    public <T> T obtainRepository(Class<T> repository) {
        return repository.cast(repositories.computeIfAbsent(repository, c -> {
            try {
                return c.getConstructor(RepositoryManager.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }));
    }
}
