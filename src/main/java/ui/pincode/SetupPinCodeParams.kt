/*
 * Supplies Koin parameters for the PIN setup screen by reading the serializable
 * "navigation_data_extra" argument on each call; this gives null when the fragment has no
 * arguments.
 */
package ui.pincode

import com.zalvitia.mosdollet.ui.fragments.pincode.SetupPinCodeFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

class SetupPinCodeParams(private val fragment: SetupPinCodeFragment): Function0<DefinitionParameters> {

    override fun invoke(): DefinitionParameters {
        return parametersOf(
            fragment.arguments?.getSerializable("navigation_data_extra")
        )
    }
}
