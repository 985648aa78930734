/*
 * Declares the Koin modules that build the app's object graph: data sources, repositories, use
 * cases, utilities and view models. Every binding hands construction to a provider or factory
 * object from app.di. single entries are created once and shared, factory entries are created anew
 * on each request, and viewModel entries are kept per ViewModelStoreOwner. The lambda form passes
 * the resolving scope and the caller's parameters p to the factory's INSTANCE and casts the result
 * to the bound type. A factory that returns another type therefore fails with ClassCastException
 * when the definition is resolved, not at compile time.
 */
package app.main.core.di

import android.content.SharedPreferences
import app.activities.viewmodels.ActivityViewModel
import app.auth.viewmodel.PinCodeViewModel
import app.common.BooleanBox
import app.common.BooleanHolder
import app.di.ActivitiesFilterViewModelFactory
import app.di.ActivityViewModelFactory
import app.di.AddressesFilterListViewModelFactory
import app.di.ApiClientProvider
import app.di.AppDatabaseProvider
import app.di.ActivitiesListViewModelProvider
import app.di.LoginViewModelProvider
import app.di.AddressRepositoryProvider
import app.di.GroupRepositoryProvider
import app.di.OrganizationRepositoryProvider
import app.di.TerritoryCentersRepositoryProvider
import app.di.BooleanHolderProvider
import app.di.BooleanBoxProvider
import app.di.FeedbackEditViewModelFactory
import app.di.GroupFilterViewModelFactory
import app.di.ReviewDetailsViewModelProvider
import app.di.ActivityFeedbackViewModelProvider
import app.di.ParticipantViewModelFactory
import app.di.ReportViewModelProvider
import app.di.OrganizationFilterViewModelFactory
import app.di.ParticipantsListViewModelFactory
import app.di.EnterPinCodeViewModelProvider
import app.di.SetupPinCodeViewModelProvider
import app.di.ChooseRoleViewModelProvider
import app.di.PinCodeUseCaseFactory
import app.di.PinCodeViewModelFactory
import app.di.PinCodeRepositoryProvider
import app.di.ProfileViewModelFactory
import app.di.RepositoryBundleFactory
import app.di.ParticipantAgreementViewModelProvider
import app.di.AddParticipantViewModelProvider
import app.di.ReviewsViewModelProvider
import app.di.ParticipantListViewModelProvider
import app.di.FindActivitiesUseCaseFactory
import app.di.HistoryViewModelProvider
import app.di.HistoryFiltersViewModelFactory
import app.di.TerritoryCenterFilterViewModelFactory
import app.feedback.filters.ActivitiesFilterViewModel
import app.feedback.filters.AddressesFilterListViewModel
import app.feedback.filters.GroupFilterViewModel
import app.feedback.filters.HistoryFiltersViewModel
import app.di.SkmSearchViewModelProvider
import app.di.ActivityRepositoryProvider
import app.di.FeedbackRepositoryProvider
import app.di.ParticipantsRepositoryProvider
import app.di.UserRepositoryProvider
import app.di.ReportSendViewModelProvider
import app.di.RestorePasswordViewModelFactory
import app.di.AuthUseCaseFactory
import app.di.SharedPreferencesProvider
import app.feedback.activity.ActivityFeedbackViewModel
import app.feedback.filters.OrganizationFilterViewModel
import app.feedback.filters.TerritoryCenterFilterViewModel
import app.repository.ActivityRepository
import app.repository.AddressRepository
import app.repository.FeedbackRepository
import app.repository.GroupRepository
import app.repository.OrganizationRepository
import app.repository.ParticipantsRepository
import app.repository.TerritoryCenterSource
import app.repository.PinCodeRepository
import app.repository.UserRepository
import app.ui.login.viewmodel.RestorePasswordViewModel
import app.ui.profile.viewmodel.ProfileViewModel
import app.ui.report.viewmodel.ReportViewModel
import app.usecases.AuthUseCase
import app.usecases.FindActivitiesUseCase
import app.usecases.PinCodeUseCase
import app.usecases.RepositoryBundle
import com.zalvitia.mosdollet.database.AppDataBase
import com.zalvitia.mosdollet.network.api.Api
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ui.viewmodels.participants.FeedbackEditViewModel
import ui.viewmodels.participants.ParticipantFragmentViewModel
import ui.viewmodels.participants.ParticipantsListFragmentViewModel
import ui.viewmodels.participants.ReviewDetailsViewModel
import ui.viewmodels.participants.ReviewsViewModel

/**
 * Shared singletons: the database, the Api client, SharedPreferences and repositories over them.
 * Each is built by its provider on first resolution and then reused by every later injection.
 */
val dataSourceModule = module {
    single<AppDataBase>(definition = AppDatabaseProvider)
    single<Api>(definition = ApiClientProvider)
    single<SharedPreferences>(definition = SharedPreferencesProvider)
    single<AddressRepository>(definition = AddressRepositoryProvider)
    single<GroupRepository>(definition = GroupRepositoryProvider)
    single<OrganizationRepository>(definition = OrganizationRepositoryProvider)
    // Bound under TerritoryCenterSource, so injection points must ask for that type and not for a
    // repository class.
    single<TerritoryCenterSource>(definition = TerritoryCentersRepositoryProvider)
    single<PinCodeRepository>(definition = PinCodeRepositoryProvider)
}

/**
 * Repositories such as ActivityRepository, which takes the Api and AppDataBase resolved from
 * dataSourceModule. They are also singletons, so every screen shares the same instances.
 */
val domainModule = module {
    single<ActivityRepository>(definition = ActivityRepositoryProvider)
    single<FeedbackRepository>(definition = FeedbackRepositoryProvider)
    single<ParticipantsRepository>(definition = ParticipantsRepositoryProvider)
    single<UserRepository>(definition = UserRepositoryProvider)
}

/**
 * factory entries: each injection gets its own use case or RepositoryBundle, and no instance is
 * shared between two injection points.
 */
val useCaseModule = module {
    // p carries the values the caller passed with parametersOf. The cast names the bound type, and
    // a mismatch surfaces only as ClassCastException when resolved.
    factory { p -> FindActivitiesUseCaseFactory.INSTANCE(this, p) as FindActivitiesUseCase }
    factory { p -> RepositoryBundleFactory.INSTANCE(this, p) as RepositoryBundle }
    factory { p -> AuthUseCaseFactory.INSTANCE(this, p) as AuthUseCase }
    factory { p -> PinCodeUseCaseFactory.INSTANCE(this, p) as PinCodeUseCase }
}

/**
 * Singletons, so every class that injects a BooleanHolder or BooleanBox receives the same instance
 * and sees the same flag.
 */
val utilsModule = module {
    single<BooleanHolder>(definition = BooleanHolderProvider)
    single<BooleanBox>(definition = BooleanBoxProvider)
}

/**
 * View models come in two forms. A provider passed as definition lets Koin infer the type from it.
 * A lambda calls a factory with the parameters and casts the result to name the type.
 */
val viewModelModule = module {
    viewModel { p -> ActivitiesFilterViewModelFactory.INSTANCE(this, p) as ActivitiesFilterViewModel }
    viewModel(definition = ActivitiesListViewModelProvider)
    viewModel { p -> ActivityViewModelFactory.INSTANCE(this, p) as ActivityViewModel }
    viewModel { p -> AddressesFilterListViewModelFactory.INSTANCE(this, p) as AddressesFilterListViewModel }
    // One GroupFilterViewModel per ViewModelStoreOwner, so its held values and selection last as
    // long as that owner does.
    viewModel { p -> GroupFilterViewModelFactory.INSTANCE(this, p) as GroupFilterViewModel }
    viewModel { p -> OrganizationFilterViewModelFactory.INSTANCE(this, p) as OrganizationFilterViewModel }
    viewModel { p -> TerritoryCenterFilterViewModelFactory.INSTANCE(this, p) as TerritoryCenterFilterViewModel }
    viewModel(definition = ReportSendViewModelProvider)
    viewModel { p -> PinCodeViewModelFactory.INSTANCE(this, p) as PinCodeViewModel }
    viewModel { p -> ParticipantsListViewModelFactory.INSTANCE(this, p) as ParticipantsListFragmentViewModel }
    viewModel { p -> ParticipantViewModelFactory.INSTANCE(this, p) as ParticipantFragmentViewModel }
    viewModel(definition = AddParticipantViewModelProvider)
    viewModel(definition = ParticipantAgreementViewModelProvider)
    viewModel(definition = SkmSearchViewModelProvider)
    viewModel(definition = LoginViewModelProvider)
    viewModel { p -> RestorePasswordViewModelFactory.INSTANCE(this, p) as RestorePasswordViewModel }
    viewModel(definition = ChooseRoleViewModelProvider)
    viewModel(definition = SetupPinCodeViewModelProvider)
    viewModel(definition = EnterPinCodeViewModelProvider)
    viewModel { p -> ProfileViewModelFactory.INSTANCE(this, p) as ProfileViewModel }
    // Here the type is given as a type argument instead of through a cast.
    viewModel<ActivityFeedbackViewModel>(definition = ActivityFeedbackViewModelProvider)
    viewModel<ReportViewModel>(definition = ReportViewModelProvider)
    viewModel { p -> FeedbackEditViewModelFactory.INSTANCE(this, p) as FeedbackEditViewModel }
    viewModel<ReviewDetailsViewModel>(definition = ReviewDetailsViewModelProvider)
    viewModel<ReviewsViewModel>(definition = ReviewsViewModelProvider)
    viewModel(definition = ParticipantListViewModelProvider)
    viewModel(definition = HistoryViewModelProvider)
    viewModel { p -> HistoryFiltersViewModelFactory.INSTANCE(this, p) as HistoryFiltersViewModel }
}
