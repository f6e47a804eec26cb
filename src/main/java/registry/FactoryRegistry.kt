package registry

import models.FactoryHolder

/** The factory holders whose flags are switched together (DispatchLambda kind 14). */
class FactoryRegistry(val holders: Set<FactoryHolder>)
