stream world
