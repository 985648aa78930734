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
import app.di.CompositeBProvider
import app.di.CompositeServiceCProvider
import app.di.DaoAProvider
import app.di.DaoBProvider
import app.di.DaoCProvider
import app.di.DaoEProvider
import app.di.DefaultLProvider
import app.di.DefaultNProvider
import app.di.FiveArgFactory
import app.di.GroupFilterItemsConverterFactory
import app.di.IntKeyedRecordProvider
import app.di.LongKeyedAProvider
import app.di.LongPairArgFactory
import app.di.MultiRepositoryEProvider
import app.di.OrganizationFilterViewModelFactory
import app.di.ParticipantsListViewModelFactory
import app.di.ListDProvider
import app.di.ListHProvider
import app.di.PairBProvider
import app.di.PinCodeUseCaseFactory
import app.di.PinCodeViewModelFactory
import app.di.PreferencesDaoProvider
import app.di.ProfileViewModelFactory
import app.di.QuadArgFactory
import app.di.RecordRepositoryAProvider
import app.di.RecordRepositoryBProvider
import app.di.RecordRepositoryQProvider
import app.di.RecordRepositoryEProvider
import app.di.SingleArgFactory
import app.di.SingleDependencyEProvider
import app.di.HistoryFiltersViewModelFactory
import app.di.TerritoryCenterFilterViewModelFactory
import app.feedback.filters.ActivitiesFilterViewModel
import app.feedback.filters.AddressesFilterListViewModel
import app.feedback.filters.GroupFilterViewModel
import app.feedback.filters.HistoryFiltersViewModel
import app.di.RecordRepositoryRProvider
import app.di.RepositoryAProvider
import app.di.RepositoryLProvider
import app.di.RepositoryPProvider
import app.di.RepositoryUProvider
import app.di.ServiceGProvider
import app.di.RestorePasswordViewModelFactory
import app.di.SevenArgFactory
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
import app.repository.UserLocalSource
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

val dataSourceModule = module {
    single<AppDataBase>(definition = AppDatabaseProvider)
    single<Api>(definition = ApiClientProvider)
    single<SharedPreferences>(definition = SharedPreferencesProvider)
    single<AddressRepository>(definition = DaoAProvider)
    single<GroupRepository>(definition = DaoBProvider)
    single<OrganizationRepository>(definition = DaoCProvider)
    single<TerritoryCenterSource>(definition = DaoEProvider)
    single<UserLocalSource>(definition = PreferencesDaoProvider)
}

val domainModule = module {
    single<ActivityRepository>(definition = RepositoryAProvider)
    single<FeedbackRepository>(definition = RepositoryLProvider)
    single<ParticipantsRepository>(definition = RepositoryPProvider)
    single<UserRepository>(definition = RepositoryUProvider)
}

val useCaseModule = module {
    factory { p -> SingleArgFactory.INSTANCE(this, p) as FindActivitiesUseCase }
    factory { p -> QuadArgFactory.INSTANCE(this, p) as RepositoryBundle }
    factory { p -> SevenArgFactory.INSTANCE(this, p) as AuthUseCase }
    factory { p -> PinCodeUseCaseFactory.INSTANCE(this, p) as PinCodeUseCase }
}

val utilsModule = module {
    single<BooleanHolder>(definition = DefaultLProvider)
    single<BooleanBox>(definition = DefaultNProvider)
}

val viewModelModule = module {
    viewModel { p -> ActivitiesFilterViewModelFactory.INSTANCE(this, p) as ActivitiesFilterViewModel }
    viewModel(definition = CompositeBProvider)
    viewModel { p -> ActivityViewModelFactory.INSTANCE(this, p) as ActivityViewModel }
    viewModel { p -> AddressesFilterListViewModelFactory.INSTANCE(this, p) as AddressesFilterListViewModel }
    viewModel { p -> GroupFilterItemsConverterFactory.INSTANCE(this, p) as GroupFilterViewModel }
    viewModel { p -> OrganizationFilterViewModelFactory.INSTANCE(this, p) as OrganizationFilterViewModel }
    viewModel { p -> TerritoryCenterFilterViewModelFactory.INSTANCE(this, p) as TerritoryCenterFilterViewModel }
    viewModel(definition = ServiceGProvider)
    viewModel { p -> PinCodeViewModelFactory.INSTANCE(this, p) as PinCodeViewModel }
    viewModel { p -> ParticipantsListViewModelFactory.INSTANCE(this, p) as ParticipantsListFragmentViewModel }
    viewModel { p -> LongPairArgFactory.INSTANCE(this, p) as ParticipantFragmentViewModel }
    viewModel(definition = RecordRepositoryBProvider)
    viewModel(definition = RecordRepositoryAProvider)
    viewModel(definition = RecordRepositoryRProvider)
    viewModel(definition = CompositeServiceCProvider)
    viewModel { p -> RestorePasswordViewModelFactory.INSTANCE(this, p) as RestorePasswordViewModel }
    viewModel(definition = PairBProvider)
    viewModel(definition = ListHProvider)
    viewModel(definition = ListDProvider)
    viewModel { p -> ProfileViewModelFactory.INSTANCE(this, p) as ProfileViewModel }
    viewModel<ActivityFeedbackViewModel>(definition = LongKeyedAProvider)
    viewModel<ReportViewModel>(definition = MultiRepositoryEProvider)
    viewModel { p -> FiveArgFactory.INSTANCE(this, p) as FeedbackEditViewModel }
    viewModel<ReviewDetailsViewModel>(definition = IntKeyedRecordProvider)
    viewModel<ReviewsViewModel>(definition = RecordRepositoryQProvider)
    viewModel(definition = RecordRepositoryEProvider)
    viewModel(definition = SingleDependencyEProvider)
    viewModel { p -> HistoryFiltersViewModelFactory.INSTANCE(this, p) as HistoryFiltersViewModel }
}
