stream goal
