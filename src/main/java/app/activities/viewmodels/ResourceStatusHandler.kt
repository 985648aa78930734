/*
 * Map step for network resources: copies each non-null status into ActivitiesListViewModel, and on
 * an error with HTTP 401 it clears local data and flags the session as expired. The resource is
 * then passed on unchanged.
 */
package app.activities.viewmodels

import com.zalvitia.mosdollet.network.api.Resource
import com.zalvitia.mosdollet.network.api.Status
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.net.HttpURLConnection

class ResourceStatusHandler(private val viewModel: ActivitiesListViewModel): Function1<Resource<*>?, Resource<*>?> {

    override fun invoke(resource: Resource<*>?): Resource<*>? {

        resource?.status?.let {

            viewModel.status = it

        }

        if(resource?.status == Status.ERROR ) {

            when(resource?.errorType) {

                HttpURLConnection.HTTP_UNAUTHORIZED -> {

                    // Runs on GlobalScope, so the deletion is not cancelled with the view model.
                    GlobalScope.launch { DeleteUserDataCoroutine(viewModel)() }
                    viewModel.sessionExpired.value = true

                }

            }

        }

        return resource

    }

}
