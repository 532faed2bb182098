// Stand-in for the app's backend (see GUIDE.md): the endpoints of part P7.
package backend.routes

import backend.*

object P7Routes : Routes {
    override fun register(r: Router) {
    }
}
