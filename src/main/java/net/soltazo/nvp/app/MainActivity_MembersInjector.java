/*
 * Fills MainActivity's repository field: create wraps a PenInfoRepository provider, and
 * injectMembers pulls one repository from that provider on each call and hands it to the static
 * injectRepository.
 */
package net.soltazo.nvp.app;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.soltazo.nvp.app.repository.PenInfoRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PenInfoRepository> repositoryProvider;

  private MainActivity_MembersInjector(Provider<PenInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<MainActivity> create(
      Provider<PenInfoRepository> repositoryProvider) {
    return new MainActivity_MembersInjector(repositoryProvider);
  }

  // Assigns the field directly with no null check, so the repository field must not be private for
  // this same-package write to compile.
  public static void injectRepository(MainActivity instance, PenInfoRepository repository) {
    instance.repository = repository;
  }
}
